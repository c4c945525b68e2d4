/*
 * Builds the binding for one layout in two steps. The static SparseIntArray turns
 * R.layout.fragment_discovery_web_view into the internal constant, and getDataBinder then checks
 * the root view's tag before making FragmentDiscoveryWebViewBindingImpl. getLayoutId maps that
 * same tag back to the layout id. collectDependencies hands over the base adapters' mapper, so it
 * is added alongside this one.
 */
package com.dranotix.prepurchase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranotix.prepurchase.databinding.FragmentDiscoveryWebViewBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps this library's one data-binding layout, fragment_discovery_web_view, to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nonzero because SparseIntArray.get returns 0 for an unknown key, so no other layout id can
   * match it.
   */
  private static final int LAYOUT_FRAGMENTDISCOVERYWEBVIEW = 1;

  private static final String TAG_FRAGMENTDISCOVERYWEBVIEW = "layout/fragment_discovery_web_view_0";

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovery_web_view, LAYOUT_FRAGMENTDISCOVERYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) == LAYOUT_FRAGMENTDISCOVERYWEBVIEW) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error, not a miss.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any other tag throws, naming the tag it received.
      if (TAG_FRAGMENTDISCOVERYWEBVIEW.equals(tag)) {
        return new FragmentDiscoveryWebViewBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_discovery_web_view is invalid. Received: " + tag);
    }
    // Layouts of other libraries look up 0 and end here, which leaves them to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The layout has a single root, so it never comes as several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG_FRAGMENTDISCOVERYWEBVIEW.equals(tag) ? R.layout.fragment_discovery_web_view : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.<DataBinderMapper>singletonList(
        new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
