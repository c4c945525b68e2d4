package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dranotix.prepurchase.R;

import java.util.Objects;

/**
 * A view binding for the {@code new_badge}, whose root view is the badge text.
 */
public final class NewBadgeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Includes / Views with IDs
   */
  @NonNull
  public final AppCompatTextView tvNew;

  /**
   * The badge text is the root view itself, so both fields hold the same AppCompatTextView.
   */
  private NewBadgeBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvNew) {
    this.rootView = rootView;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;

  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param source The LayoutInflater used to inflate the XML
   */
  @NonNull
  @MainThread
  public static NewBadgeBinding inflate(@NonNull LayoutInflater source) {
    // Without a parent, the root's layout params from the XML are not generated.
    return inflate(source, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to the parent view.
   *
   * @param source The LayoutInflater used to inflate the XML
   * @param parent Optional parent to be used for the generated view tree (in conjunction with attachToParent)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter
   */
  @NonNull
  @MainThread
  public static NewBadgeBinding inflate(@NonNull LayoutInflater source, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated view as the return value instead of the parent. Attaching
    // happens by hand below.
    final View root = source.inflate(R.layout.new_badge, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given <code>View</code>
   *
   * @param rootView The view returned by the LayoutInflater
   *
   * @return The resulting {@code NewBadgeBinding} binding
   */
  @NonNull
  public static NewBadgeBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the layout's root is not an AppCompatTextView.
    AppCompatTextView tvNew = (AppCompatTextView) rootView;

    return new NewBadgeBinding(tvNew, tvNew);
  }
}
