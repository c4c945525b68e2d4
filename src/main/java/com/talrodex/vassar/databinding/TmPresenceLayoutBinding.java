/*
 * Wraps the tm_presence_layout tree. inflate builds it under the optional parent and hands the
 * root to bind. bind requires a ConstraintLayout child with ID ticketmasterSDKView, then casts the
 * root to FrameLayout before storing both.
 */
package com.talrodex.vassar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrodex.vassar.R;

public final class TmPresenceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ticketmasterSDKView;

  private TmPresenceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout ticketmasterSDKView) {
    this.rootView = rootView;
    this.ticketmasterSDKView = ticketmasterSDKView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmPresenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmPresenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tm_presence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmPresenceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ticketmasterSDKView;
      // findChildViewById searches only the views below rootView, so the root itself is never
      // matched. A missing child breaks out of the block to the error path, which names the
      // resource.
      ConstraintLayout ticketmasterSDKView = ViewBindings.findChildViewById(rootView, id);
      if (ticketmasterSDKView == null) {
        break missingId;
      }

      // The root cast happens only after the child is found. A missing child therefore reports its
      // ID, while a root of the wrong type throws ClassCastException.
      return new TmPresenceLayoutBinding((FrameLayout) rootView, ticketmasterSDKView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
