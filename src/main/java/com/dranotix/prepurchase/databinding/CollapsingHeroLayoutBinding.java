/*
 * Wraps a view that is already inflated. bind checks it for null, throwing a NullPointerException
 * with the message rootView, and getRoot hands back that same view. The constructor is private, so
 * bind is the only way to make one.
 */
package com.dranotix.prepurchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * A view binding for the included {@code collapsing_hero_layout}, reached through its root view.
 */
public final class CollapsingHeroLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CollapsingHeroLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingHeroLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new CollapsingHeroLayoutBinding(rootView);
  }
}
