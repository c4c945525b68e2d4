/*
 * bind wraps an inflated view after Objects.requireNonNull, which throws with the message rootView
 * when it is null. The private constructor forces callers through bind, and getRoot returns the
 * view as given.
 */
package com.dranotix.prepurchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * A view binding for the included {@code discovery_webview_layout}, reached through its root view.
 */
public final class DiscoveryWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DiscoveryWebviewLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryWebviewLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new DiscoveryWebviewLayoutBinding(rootView);
  }
}
