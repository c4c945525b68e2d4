/*
 * Checks the Deeplinks plugin in a MainActivity launched with a VIEW link. The getDeeplink helper
 * runs the JS action and returns the message of its single OK result.
 */
package com.talrodex.plugins.deeplinks.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.talrodex.vassar.Cordova;
import com.talrodex.vassar.MainActivity;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeeplinksTest {
  private Deeplinks plugin;

  @Before
  public void startWithLaunchLink() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("vassar://tickets/42"))).setup().get();
    // Reaches the plugin through the web view's plugin manager under its registered name.
    plugin = (Deeplinks) Cordova.plugin(activity, "Deeplinks");
  }

  @Test
  public void getDeeplinkAnswersTheLaunchLinkOnceThenEmpty() throws JSONException {
    assertEquals("tickets/42", getDeeplink());
    // Reading the link clears it, so a second read answers an empty string.
    assertEquals("", getDeeplink());
  }

  @Test
  public void setDeeplinkStoresLinksWithoutSchemeAndUnknownActionsAnswerFalse() throws JSONException {
    plugin.setDeeplink("vassar://events/7");
    assertEquals("events/7", getDeeplink());
    // A link with no scheme is stored as given.
    plugin.setDeeplink("events/8");
    assertEquals("events/8", getDeeplink());

    // An unknown action returns false instead of throwing.
    assertFalse(plugin.execute("openDeeplink", new JSONArray(), new Cordova.Callback()));
  }

  private String getDeeplink() throws JSONException {
    Cordova.Callback callback = new Cordova.Callback();
    assertTrue(plugin.execute("getDeeplink", new JSONArray(), callback));
    PluginResult result = callback.results.get(0);
    assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
    return result.getStrMessage();
  }
}
