/*
 * Plays a host app against the SDK under Robolectric in two passes. First, the intent that
 * startSelsatroActivity records is taken from the host's shadow and built into MobileSDKActivity.
 * Host-side MobileSDK calls follow, and the main looper is idled so their posted work runs. The
 * calls JS got are then read from the current React context, and the native module is called as JS
 * would call it. Second, the same config opens the SDK fragment inside the host activity, reaching
 * React Native through HostApplication's host.
 */
package com.selsatro.mobileSDK;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.microsoft.codepush.react.CodePush;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A host app that opens the SDK screen under Robolectric, plays the JS side's calls and prints
 * what JS received and what the host's callbacks heard, then shows the SDK's fragment in its own
 * activity (README):
 * mvn -q test -Dtest=MobileSDKHostApp [-Dconfig=config string]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileSDKHostApp.HostApplication.class)
public class MobileSDKHostApp {
  /** The host's Application gives React Native the library's host, where the fragment starts. */
  public static class HostApplication extends Application implements ReactApplication {
    @Override
    public ReactNativeHost getReactNativeHost() {
      // Delegating to MobileSDKApplication.INSTANCE lets the library supply the host; the last
      // step reads the fragment's JS calls through it.
      return MobileSDKApplication.INSTANCE.getReactNativeHost(this);
    }
  }

  @Test
  public void run() {
    // setup() takes the activity through create, start and resume.
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    String config = System.getProperty("config", "{\"env\":\"demo\"}");
    MobileSDK.setTokenListener(token -> System.out.println("token listener heard: " + token));
    MobileSDK.startSelsatroActivity(host, config);
    // Robolectric records started activities instead of launching them; this takes the intent off
    // that list, and a null here means none was started.
    Intent intent = shadowOf(host).getNextStartedActivity();
    MobileSDKActivity sdk = Robolectric.buildActivity(MobileSDKActivity.class, intent).setup().get();
    // The SDK screen is expected to place its ReactRootView as the first child of the content
    // view; any other view fails the cast.
    ReactRootView root = (ReactRootView) ((ViewGroup) sdk.findViewById(android.R.id.content)).getChildAt(0);
    System.out.println("opened " + intent.getComponent().getShortClassName() + ", component "
        + root.getJSModuleName() + ", configString " + root.getAppProperties().getString("configString"));

    MobileSDK.appLaunched();
    MobileSDK.navAwayFromPac(choice -> System.out.println("nav-away callback heard: " + choice));
    // Idling for five seconds of fake clock runs what appLaunched and navAwayFromPac posted,
    // including work delayed within that time.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

    ReactApplicationContext js = CodePush.getReactInstanceHolder().getReactInstanceManager().getCurrentReactContext();
    js.getJSCalls().forEach(call -> System.out.println("JS received: " + call));
    SelsatroSDKAndroidUtils fromJS = js.getNativeModule(SelsatroSDKAndroidUtils.class);
    fromJS.storeToken("token-123");
    fromJS.receiveResponseFromJS(true);
    fromJS.exitApp();
    // Runs what exitApp posted, so isFinishing can reflect it.
    shadowOf(getMainLooper()).idle();
    System.out.println("SDK screen finished: " + sdk.isFinishing());

    Fragment fragment = MobileSDK.getSelsatroFragment(host, config);
    // commitNow attaches the fragment at once, so requireView below has a view to return.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    ReactRootView fragmentRoot = (ReactRootView) fragment.requireView();
    System.out.println("fragment shows component " + fragmentRoot.getJSModuleName() + ", configString "
        + fragmentRoot.getAppProperties().getString("configString"));
    MobileSDK.appLaunched();
    ((ReactApplication) host.getApplication()).getReactNativeHost().getReactInstanceManager()
        .getCurrentReactContext().getJSCalls().forEach(call -> System.out.println("fragment's JS received: " + call));
  }
}
