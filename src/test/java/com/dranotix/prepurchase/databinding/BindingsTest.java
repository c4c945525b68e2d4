/*
 * Checks the generated bindings under Robolectric. The view-binding inflate overloads attach their
 * root only when told to. DataBindingUtil finds FragmentDiscoveryWebViewBindingImpl through the
 * chain of mappers and fills every field. Binding a tree whose include was removed leaves just
 * that field null.
 */
package com.dranotix.prepurchase.databinding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import com.dranotix.prepurchase.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  /**
   * AppCompat and Material widgets in these layouts read theme attributes, so inflation goes
   * through a context wrapped in AppTheme.
   */
  private final ContextThemeWrapper ctx = new ContextThemeWrapper(
      RuntimeEnvironment.getApplication(), com.talrodex.vassar.R.style.AppTheme);
  private final LayoutInflater inf = LayoutInflater.from(ctx);
  /**
   * JUnit makes a fresh instance per test, so each test gets its own parent.
   */
  private final FrameLayout parent = new FrameLayout(ctx);

  @Test
  public void toolbarTitleBadgeAndToolbarBindTheirRoot() {
    GlobalDetailToolbarLayoutBinding g = GlobalDetailToolbarLayoutBinding.inflate(inf);
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params, and the no-parent overload leaves the root detached.
    NewBadgeBinding n = NewBadgeBinding.inflate(inf, parent, true);
    PrepurchaseToolbarBinding p = PrepurchaseToolbarBinding.inflate(inf, parent, false);
    assertSame(g.getRoot(), g.toolbarTitle);
    assertSame(n.getRoot(), n.tvNew);
    assertSame(p.getRoot(), p.toolbarPrepurchase);
    assertNull(g.getRoot().getParent());
    assertSame(parent, n.getRoot().getParent());
    assertNull(p.getRoot().getParent());
  }

  @Test
  public void dataBindingUtilBindsEveryFieldThroughTheMappers() {
    // DataBindingUtil reaches this library's mapper through the app-level merged mapper, which
    // checks the root's layout tag.
    FragmentDiscoveryWebViewBinding b =
        DataBindingUtil.inflate(inf, R.layout.fragment_discovery_web_view, parent, true);
    assertEquals(FragmentDiscoveryWebViewBindingImpl.class, b.getClass());
    assertSame(parent, b.getRoot().getParent());
    assertSame(b.getRoot(), b.mainContent);
    assertSame(b.mainContent, b.appbar.getParent());
    assertSame(b.appbar, b.toolbarPrepurchase.getParent());
    View[] byId = {b.collapsingHero.getRoot(), b.countryPickerLayout.getRoot(),
        b.globalDetailLayout.getRoot(), b.discoveryLayout.getRoot(),
        b.persistentBottomSheetLayout.getRoot(), b.progressBar};
    int[] ids = {R.id.collapsing_hero, R.id.country_picker_layout, R.id.global_detail_layout,
        R.id.discovery_layout, R.id.persistent_bottom_sheet_layout, R.id.progressBar};
    for (int i = 0; i < ids.length; i++) assertEquals(ids[i], byId[i].getId());
    // The tags used to find views are expected to be cleared once the binding is built.
    assertNull(b.mainContent.getTag());
    assertNull(b.appbar.getTag());
    assertNull(b.toolbarPrepurchase.getTag());
    assertSame(b, DataBindingUtil.getBinding(b.getRoot()));
    // A new binding has pending bindings until executePendingBindings runs.
    assertTrue(b.hasPendingBindings());
    b.executePendingBindings();
    assertFalse(b.hasPendingBindings());
    assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
  }

  @Test
  public void aMissingIncludeLeavesItsBindingNull() {
    // Plain inflation rather than binding inflation, so the tree can be changed before bind.
    ViewGroup root = (ViewGroup) inf.inflate(R.layout.fragment_discovery_web_view, parent, false);
    root.removeView(root.findViewById(R.id.country_picker_layout));
    // The root still has its layout tag, so the mapper builds the binding; the removed include's
    // view is simply not found.
    FragmentDiscoveryWebViewBinding b = DataBindingUtil.bind(root);
    assertNull(b.countryPickerLayout);
    assertNotNull(b.discoveryLayout);
  }
}
