/*
 * Wraps the activity_tickets_sdk_host layout, whose root is itself the FrameLayout exposed as
 * ticketsSdkView. inflate builds the tree. bind does no child lookup, only a null check and a
 * cast, so the root and the field are the same view.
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

public final class ActivityTicketsSdkHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ticketsSdkView;

  private ActivityTicketsSdkHostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ticketsSdkView) {
    this.rootView = rootView;
    this.ticketsSdkView = ticketsSdkView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsSdkHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsSdkHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tickets_sdk_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsSdkHostBinding bind(@NonNull View rootView) {
    // A cast would let null through, so this explicit check makes a null root fail with a
    // NullPointerException naming rootView. A root that is not a FrameLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout ticketsSdkView = (FrameLayout) rootView;

    return new ActivityTicketsSdkHostBinding((FrameLayout) rootView, ticketsSdkView);
  }
}
