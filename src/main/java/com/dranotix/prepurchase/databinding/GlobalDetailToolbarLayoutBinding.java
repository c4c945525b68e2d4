package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotix.prepurchase.R;

import java.util.Objects;

/**
 * A view binding for the {@code global_detail_toolbar_layout}, whose root view is the toolbar title.
 */
public final class GlobalDetailToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Includes / Views with IDs
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * The root is the title view itself, so both fields hold the same TextView.
   */
  private GlobalDetailToolbarLayoutBinding(@NonNull TextView rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;

  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param source The LayoutInflater used to inflate the XML
   */
  @NonNull
  @MainThread
  public static GlobalDetailToolbarLayoutBinding inflate(@NonNull LayoutInflater source) {
    // A null parent means the root's layout params from the XML are not generated.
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
  public static GlobalDetailToolbarLayoutBinding inflate(@NonNull LayoutInflater source,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflated view is returned rather than the parent.
    // Attaching is done by hand below.
    final View root = source.inflate(R.layout.global_detail_toolbar_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given <code>View</code>
   *
   * @param rootView The view returned by the LayoutInflater
   *
   * @return The resulting {@code GlobalDetailToolbarLayoutBinding} binding
   */
  @NonNull
  public static GlobalDetailToolbarLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the layout's root is not a TextView.
    TextView toolbarTitle = (TextView) rootView;

    return new GlobalDetailToolbarLayoutBinding(toolbarTitle, toolbarTitle);
  }
}
