package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dranotix.prepurchase.R;

import java.util.Objects;

/**
 * A view binding for the {@code prepurchase_toolbar}, whose root view is the toolbar itself.
 */
public final class PrepurchaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarPrepurchase;

  /**
   * The layout's root is the toolbar itself, so rootView and toolbarPrepurchase are the same
   * instance.
   */
  private PrepurchaseToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarPrepurchase) {
    this.rootView = rootView;
    this.toolbarPrepurchase = toolbarPrepurchase;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;

  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param source The LayoutInflater used to inflate the XML
   */
  @NonNull
  @MainThread
  public static PrepurchaseToolbarBinding inflate(@NonNull LayoutInflater source) {
    // No parent is given, so the root's layout params from the XML are not generated.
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
  public static PrepurchaseToolbarBinding inflate(@NonNull LayoutInflater source,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the toolbar, not the parent. Attaching is done
    // separately below.
    final View root = source.inflate(R.layout.prepurchase_toolbar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given <code>View</code>
   *
   * @param rootView The view returned by the LayoutInflater
   *
   * @return The resulting {@code PrepurchaseToolbarBinding} binding
   */
  @NonNull
  public static PrepurchaseToolbarBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the layout's root is not an androidx Toolbar.
    Toolbar toolbarPrepurchase = (Toolbar) rootView;

    return new PrepurchaseToolbarBinding(toolbarPrepurchase, toolbarPrepurchase);
  }
}
