package com.talrodex.vassar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts one Cordova app under Robolectric and prints what it shows (README):
 * mvn -q test -Dtest=StartApp [-Dapp=activity class] [-Dlink=deep link]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  /** The page that the Cordova activity's web view loaded last. */
  public static String loadedUrl(Activity activity) {
    ViewGroup content = activity.findViewById(android.R.id.content);
    return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
  }

  @Test
  public void start() throws ClassNotFoundException {
    String app = System.getProperty("app", MainActivity.class.getName());
    Intent intent = new Intent(Intent.ACTION_VIEW);
    String link = System.getProperty("link");
    if (link != null) {
      intent.setData(Uri.parse(link));
    }
    Activity activity = Robolectric.buildActivity(Class.forName(app).asSubclass(Activity.class), intent)
        .setup().get();
    System.out.println("app: " + app);
    System.out.println("page: " + loadedUrl(activity));
    System.out.println("deeplink: " + activity.getSharedPreferences("deeplink", Context.MODE_PRIVATE)
        .getString("deeplink", ""));
  }
}
