/*
 * Wraps the activity_psdk_host layout in a typed holder. inflate builds the view tree and hands
 * its root to bind. bind casts that root to FrameLayout and stores it twice, once as the private
 * root and once as the public field, so both refer to the same view.
 */
package com.talrodex.vassar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrodex.vassar.R;

public final class ActivityPsdkHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ticketmasterSDK;

  private ActivityPsdkHostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ticketmasterSDK) {
    this.rootView = rootView;
    this.ticketmasterSDK = ticketmasterSDK;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsdkHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsdkHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the root
    // is still returned to bind. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_psdk_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsdkHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout ticketmasterSDK = (FrameLayout) rootView;

    return new ActivityPsdkHostBinding((FrameLayout) rootView, ticketmasterSDK);
  }
}
