/*
 * Checks MainActivity in four app variants. It covers the config.xml start page, starting in the
 * background, LSU's CUE theme fetch, and deep links. Links are resolved through the manifest and
 * stored without their scheme in the "deeplink" SharedPreferences.
 */
package com.talrodex.vassar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cueaudio.live.CUEController;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Order matters: index 3 is LSU, and the scheme list below follows the same order.
   */
  private static final List<Class<? extends Activity>> APPS = List.of(MainActivity.class,
      com.garlavo.android.collegesports.big122012.free.MainActivity.class,
      com.garlavo.android.collegesports.goduke2012.free.MainActivity.class,
      com.garlavo.android.collegesports.lsu2012.free.MainActivity.class);

  @Test
  public void eachAppLoadsTheConfigXmlStartPageAndMovesToTheBackOnlyWhenAsked() {
    for (Class<? extends Activity> app : APPS) {
      Activity front = Robolectric.buildActivity(app).setup().get();
      // The cdvStartInBackground extra makes the activity move its task to the back.
      Activity back = Robolectric.buildActivity(app, new Intent().putExtra("cdvStartInBackground", true))
          .setup().get();
      assertEquals(app.getName(), "https://localhost/index.html", StartApp.loadedUrl(front));
      assertEquals("https://localhost/index.html", StartApp.loadedUrl(back));
      assertFalse(shadowOf(front).isTaskMovedToBack());
      assertTrue(shadowOf(back).isTaskMovedToBack());
    }
  }

  @Test
  public void lsuFetchesItsCueThemeOnCreate() {
    Activity lsu = Robolectric.buildActivity(APPS.get(3)).setup().get();

    // The CUE controller records the activity it fetched the theme for.
    assertSame(lsu, CUEController.INSTANCE.getThemeFetchedFor());
  }

  @Test
  public void eachAppReceivesItsSchemesLinksAndStoresThemWithoutSchemeAtLaunchAndLater() throws Exception {
    // One scheme per app, in the same order as APPS.
    List<String> schemes = List.of("vassar", "big122012", "goduke2012", "lsu2012");
    for (int i = 0; i < APPS.size(); i++) {
      Class<? extends Activity> app = APPS.get(i);
      Intent link = view(schemes.get(i) + "://tickets/42");
      // The link must resolve to this variant's activity as singleTop, so later links arrive
      // through newIntent.
      ActivityInfo resolved = RuntimeEnvironment.getApplication().getPackageManager()
          .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
      assertEquals(app.getName(), resolved.name);
      assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, resolved.launchMode);
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity(Class.forName(resolved.name).asSubclass(Activity.class), link).setup();
      SharedPreferences prefs = controller.get().getSharedPreferences("deeplink", Context.MODE_PRIVATE);
      assertEquals(app.getName(), "tickets/42", prefs.getString("deeplink", null));

      // A link with no scheme is stored as given.
      controller.newIntent(view("events/7"));
      assertEquals("events/7", prefs.getString("deeplink", null));

      // A VIEW intent with no data leaves the stored link unchanged.
      controller.newIntent(new Intent(Intent.ACTION_VIEW));
      assertEquals("events/7", prefs.getString("deeplink", null));

      controller.newIntent(view(schemes.get(i) + "://go?to=https://localhost/a"));
      assertEquals("go?to=https://localhost/a", prefs.getString("deeplink", null));
      controller.newIntent(view(schemes.get(i) + "://"));
      assertEquals("", prefs.getString("deeplink", null));
    }
  }

  private static Intent view(String link) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
  }
}
