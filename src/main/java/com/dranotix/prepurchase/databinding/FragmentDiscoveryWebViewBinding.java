/*
 * Gives callers typed access to the views of fragment_discovery_web_view through public final
 * fields, each set once by the constructor. A subclass calls that constructor after passing the
 * binding component, root and local field count up to ViewDataBinding. The four plain views are
 * @NonNull, while the five include bindings are @Nullable.
 */
package com.dranotix.prepurchase.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields of the fragment_discovery_web_view binding; FragmentDiscoveryWebViewBindingImpl fills them.
 * An include that the layout lacks leaves its binding null.
 */
public abstract class FragmentDiscoveryWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @Nullable
  public final CollapsingHeroLayoutBinding collapsingHero;

  @Nullable
  public final CountryPickerLayoutBinding countryPickerLayout;

  @Nullable
  public final DiscoveryWebviewLayoutBinding discoveryLayout;

  @Nullable
  public final GlobalDetailToolbarLayoutBinding globalDetailLayout;

  /**
   * BindingsTest expects this to be the root view; it holds appbar, which holds
   * toolbarPrepurchase.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @Nullable
  public final CountryPickerPersistentBottomSheetBinding persistentBottomSheetLayout;

  /**
   * Found by its id R.id.progressBar; BindingsTest checks that id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarPrepurchase;

  protected FragmentDiscoveryWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingHeroLayoutBinding collapsingHero,
      CountryPickerLayoutBinding countryPickerLayout, DiscoveryWebviewLayoutBinding discoveryLayout,
      GlobalDetailToolbarLayoutBinding globalDetailLayout, CoordinatorLayout mainContent,
      CountryPickerPersistentBottomSheetBinding persistentBottomSheetLayout, ProgressBar progressBar,
      Toolbar toolbarPrepurchase) {
    // The base class is set up with the root first; the fields are assigned after it and cannot
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingHero = collapsingHero;
    this.countryPickerLayout = countryPickerLayout;
    this.discoveryLayout = discoveryLayout;
    this.globalDetailLayout = globalDetailLayout;
    this.mainContent = mainContent;
    this.persistentBottomSheetLayout = persistentBottomSheetLayout;
    this.progressBar = progressBar;
    this.toolbarPrepurchase = toolbarPrepurchase;
  }
}
