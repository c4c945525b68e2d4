/*
 * Binds the player layout, whose views are inflated straight into a caller-supplied parent.
 * inflate requires a non-null parent, attaches the layout's content to it, then binds the parent
 * itself. As a result, getRoot returns that parent and the BrightcoveVideoView is found beneath
 * it.
 */
package com.talrodex.vassar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveVideoView;
import com.talrodex.vassar.R;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrightcoveVideoView brightcoveVideoView;

  private PlayerBinding(@NonNull View rootView,
      @NonNull BrightcoveVideoView brightcoveVideoView) {
    this.rootView = rootView;
    this.brightcoveVideoView = brightcoveVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate always attaches to parent, so there is no attachToParent choice
    // here. The lookup in bind runs against parent, not against a separately returned view.
    inflater.inflate(R.layout.player, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brightcove_video_view;
      BrightcoveVideoView brightcoveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (brightcoveVideoView == null) {
        break missingId;
      }

      return new PlayerBinding(rootView, brightcoveVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
