/*
 * Holds one already inflated view and nothing else. The private constructor leaves bind as the
 * single factory, which rejects null with a NullPointerException named rootView; getRoot returns
 * the very view that was passed in.
 */
package com.dranotix.prepurchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * A view binding for the included {@code country_picker_persistent_bottom_sheet}, reached through its root view.
 */
public final class CountryPickerPersistentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CountryPickerPersistentBottomSheetBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerPersistentBottomSheetBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new CountryPickerPersistentBottomSheetBinding(rootView);
  }
}
