/*
 * Connects the discovery web view fragment's inflated view tree to the fields of its binding base
 * class. The public constructor has mapBindings fill a nine-slot array using the static id table,
 * and the private constructor casts each slot or wraps an included layout in its own binding. No
 * variables or observable fields are bound, so a rebind only clears the dirty flag.
 */
package com.dranotix.prepurchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dranotix.prepurchase.R;

public class FragmentDiscoveryWebViewBindingImpl extends FragmentDiscoveryWebViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the nine-element bindings array; slots 0 to 2
        // are not listed here and hold the root coordinator, app bar and toolbar cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_hero, 3);
        sViewsWithIds.put(R.id.country_picker_layout, 4);
        sViewsWithIds.put(R.id.global_detail_layout, 5);
        sViewsWithIds.put(R.id.discovery_layout, 6);
        sViewsWithIds.put(R.id.persistent_bottom_sheet_layout, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDiscoveryWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoveryWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included layouts in slots 3 to 7 are wrapped only when their view was found; a missing
        // one leaves its field null rather than passing null to bind.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , bindings[3] != null ? com.dranotix.prepurchase.databinding.CollapsingHeroLayoutBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? com.dranotix.prepurchase.databinding.CountryPickerLayoutBinding.bind((android.view.View) bindings[4]) : null
            , bindings[6] != null ? com.dranotix.prepurchase.databinding.DiscoveryWebviewLayoutBinding.bind((android.view.View) bindings[6]) : null
            , bindings[5] != null ? com.dranotix.prepurchase.databinding.GlobalDetailToolbarLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (CoordinatorLayout) bindings[0]
            , bindings[7] != null ? com.dranotix.prepurchase.databinding.CountryPickerPersistentBottomSheetBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.ProgressBar) bindings[8]
            , (Toolbar) bindings[2]
            );
        this.appbar.setTag(null);
        this.mainContent.setTag(null);
        this.toolbarPrepurchase.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so a rebind only resets the flags to zero, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
