/*
 * Checks, under Robolectric, that generated view bindings inflate their layouts and expose their
 * views by id, and that each inflate form decides where the root ends up. One FrameLayout made by
 * the test is the parent for every call that takes one. The second test checks that bind fails on
 * a tree that lacks a required view, and that the failure names that view's id.
 */
package com.talrodex.vassar.databinding;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.talrodex.vassar.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final LayoutInflater inf = LayoutInflater.from(app);
  private final FrameLayout parent = new FrameLayout(app);

  @Test
  public void bindingsInflateDetachedOrAttachedAndBindTheirViews() {
    ActivityTicketsSdkHostBinding t = ActivityTicketsSdkHostBinding.inflate(inf);
    assertSame(t.getRoot(), t.ticketsSdkView);
    assertEquals(R.id.tickets_sdk_view, t.ticketsSdkView.getId());
    ActivityPsdkHostBinding p = ActivityPsdkHostBinding.inflate(inf, parent, true);
    assertSame(p.getRoot(), p.ticketmasterSDK);
    assertEquals(R.id.ticketmasterSDK, p.ticketmasterSDK.getId());
    ActivityPurchaseLayoutBinding u = ActivityPurchaseLayoutBinding.inflate(inf, parent, false);
    assertSame(u.getRoot(), u.fragmentContainerView.getParent());
    TmPresenceLayoutBinding m = TmPresenceLayoutBinding.inflate(inf, parent, true);
    assertSame(m.getRoot(), m.ticketmasterSDKView.getParent());
    // Inflating with no parent, or with attach false, leaves the root detached; attach true adds
    // it to parent.
    assertNull(t.getRoot().getParent());
    assertNull(u.getRoot().getParent());
    assertSame(parent, p.getRoot().getParent());
    assertSame(parent, m.getRoot().getParent());
    // The two-argument inflate adds the layout's children straight into parent and returns parent
    // as the root.
    PlayerBinding v = PlayerBinding.inflate(inf, parent);
    assertSame(parent, v.getRoot());
    assertSame(parent, v.brightcoveVideoView.getParent());
    assertEquals(R.id.brightcove_video_view, v.brightcoveVideoView.getId());
  }

  @Test
  public void aTreeWithoutTheRequiredViewNamesItsId() {
    // An empty FrameLayout holds no view with the required id, so bind throws.
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> ActivityPurchaseLayoutBinding.bind(new FrameLayout(app)));
    assertEquals("Missing required view with ID: com.talrodex.vassar:id/fragment_container_view",
        e.getMessage());
  }
}
