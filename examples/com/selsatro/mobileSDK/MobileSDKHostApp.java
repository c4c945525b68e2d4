package com.selsatro.mobileSDK;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.microsoft.codepush.react.CodePush;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A host app that opens the SDK screen under Robolectric, plays the JS side's calls and prints
 * what JS received and what the host's callbacks heard (README):
 * mvn -q test -Dtest=MobileSDKHostApp [-Dconfig=config string]
 */
@RunWith(RobolectricTestRunner.class)
public class MobileSDKHostApp {
  @Test
  public void run() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MobileSDK.setTokenListener(token -> System.out.println("token listener heard: " + token));
    MobileSDK.startSelsatroActivity(host, System.getProperty("config", "{\"env\":\"demo\"}"));
    Intent intent = shadowOf(host).getNextStartedActivity();
    MobileSDKActivity sdk = Robolectric.buildActivity(MobileSDKActivity.class, intent).setup().get();
    ReactRootView root = (ReactRootView) ((ViewGroup) sdk.findViewById(android.R.id.content)).getChildAt(0);
    System.out.println("opened " + intent.getComponent().getShortClassName() + ", component "
        + root.getJSModuleName() + ", configString " + root.getAppProperties().getString("configString"));

    MobileSDK.appLaunched();
    MobileSDK.navAwayFromPac(choice -> System.out.println("nav-away callback heard: " + choice));
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

    ReactApplicationContext js = CodePush.getReactInstanceHolder().getReactInstanceManager().getCurrentReactContext();
    js.getJSCalls().forEach(call -> System.out.println("JS received: " + call));
    SelsatroSDKAndroidUtils fromJS = js.getNativeModule(SelsatroSDKAndroidUtils.class);
    fromJS.storeToken("token-123");
    fromJS.receiveResponseFromJS(true);
    fromJS.exitApp();
    shadowOf(getMainLooper()).idle();
    System.out.println("SDK screen finished: " + sdk.isFinishing());
  }
}
