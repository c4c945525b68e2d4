/*
 * Robolectric tests that open the SDK screen from a plain host activity and check what reaches the
 * React Native side and what comes back. Setup takes the intent that startSelsatroActivity fires
 * and builds MobileSDKActivity from it. It then reads the React instance manager held by
 * CodePush's instance holder, its current context and the native utils module. The tests use `js`
 * to read the JS calls recorded on that context, and `utils` to stand in for JS calling into
 * native code. Each test starts from this opened screen, so the first recorded JS call can come
 * from the screen's own timer.
 */
package com.selsatro.mobileSDK;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import com.facebook.react.*;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.microsoft.codepush.react.CodePush;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MobileSDKTest {
  private AppCompatActivity host;
  private Intent started;
  private ActivityController<MobileSDKActivity> sdk;
  private ReactInstanceManager rim;
  private ReactApplicationContext js;
  private SelsatroSDKAndroidUtils utils;

  @Before
  public void hostOpensSdkScreen() {
    // setup() runs create, start and resume, so the host is live enough to start another activity.
    host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MobileSDK.startSelsatroActivity(host, "cfg");
    // Pops the intent the SDK started. Building the SDK activity from it hands over its extras,
    // including the config string.
    started = shadowOf(host).getNextStartedActivity();
    sdk = Robolectric.buildActivity(MobileSDKActivity.class, started).setup();
    // The React context exists only after the SDK screen is set up, so these lookups must follow
    // the build on the line above.
    rim = CodePush.getReactInstanceHolder().getReactInstanceManager();
    js = rim.getCurrentReactContext();
    utils = js.getNativeModule(SelsatroSDKAndroidUtils.class);
  }

  /**
   * Compares only the last recorded JS call with an emit through RCTDeviceEventEmitter, so earlier
   * events don't matter. If nothing was recorded, the index is -1 and the lookup throws.
   */
  private void assertLastEvent(String name, Object data) {
    assertEquals(asList("RCTDeviceEventEmitter", "emit", name, data), js.getJSCalls().get(js.getJSCalls().size() - 1));
  }

  @Test
  public void c1_startOpensSdkScreenAndEnablesBackButtonAfter5s() {
    assertEquals(MobileSDKActivity.class.getName(), started.getComponent().getClassName());
    // The React root view is the first child of the activity's content frame.
    ReactRootView root = (ReactRootView) ((ViewGroup) sdk.get().findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("SelsatroSDK", root.getJSModuleName());
    assertEquals("cfg", root.getAppProperties().getString("configString"));
    // At 4900 ms nothing has been sent to JS. The extra 100 ms reaches 5000 ms, which is when
    // enableBackButton(true) is emitted.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
    assertTrue(js.getJSCalls().isEmpty());
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    assertLastEvent("enableBackButton", true);
  }

  @Test
  public void c1_nullActivityLogsAndReturns() {
    // Lets the 5 s back-button event fire first, so the list holds exactly one call. The
    // null-activity start must add nothing, even after another 5 s.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    MobileSDK.startSelsatroActivity(null, "other");
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals(1, js.getJSCalls().size());
    assertEquals("activity can't be null. returning.", ShadowLog.getLogsForTag("MobileSDK").get(0).msg);
  }

  /**
   * Runs under a host application that is a ReactApplication, so the fragment's root view attaches
   * to the host's instance manager, not to the SDK's own.
   */
  @Test
  @Config(application = MobileSDKHostApp.HostApplication.class)
  public void c2_fragmentStartsSdkComponentOnTheHostAppsReactHostAndHidesActionBar() {
    host.setSupportActionBar(new Toolbar(host));
    Fragment fragment = MobileSDK.getSelsatroFragment(host, "cfg2");
    assertFalse(host.getSupportActionBar().isShowing());
    // The default of true makes this fail if the fabric argument is missing, not only if it is
    // true.
    assertFalse(fragment.requireArguments().getBoolean(ReactFragment.ARG_FABRIC_ENABLED, true));
    // commitNow creates the fragment view right away, so requireView on the next line has a view.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    ReactRootView root = (ReactRootView) fragment.requireView();
    assertEquals("SelsatroSDK", root.getJSModuleName());
    assertEquals("cfg2", root.getAppProperties().getString("configString"));
    ReactInstanceManager hostRim = ((ReactApplication) host.getApplication()).getReactNativeHost().getReactInstanceManager();
    assertTrue(hostRim.getAttachedRootViews().contains(root));
    // Removing the fragment must detach its root view from the host's instance manager.
    host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    assertFalse(hostRim.getAttachedRootViews().contains(root));
  }

  @Test
  public void c3_jsTokenReachesOnlyTheLatestListener() {
    List<String> heard = new ArrayList<>();
    // The second listener replaces the first, so only "tok" is heard and nothing prefixed with
    // "replaced".
    MobileSDK.setTokenListener(t -> heard.add("replaced " + t));
    MobileSDK.setTokenListener(heard::add);
    utils.storeToken("tok");
    assertEquals(asList("tok"), heard);
  }

  @Test
  public void c4_navAwayEventAndJsAnswerReachesCallbackOnce() {
    List<Boolean> answers = new ArrayList<>();
    MobileSDK.navAwayFromPac(answers::add);
    assertLastEvent("navAwayEvent", "message from canNavAway on Tab Pressed");
    // The first answer (true) reaches the callback. The second (false) is dropped, so the list
    // holds one entry.
    utils.receiveResponseFromJS(true);
    utils.receiveResponseFromJS(false);
    assertEquals(asList(true), answers);
  }

  @Test
  public void c5_appLaunchedEmitsEvent() {
    MobileSDK.appLaunched();
    assertLastEvent("AppLaunchedEvent", "");
  }

  @Test
  public void c6_jsExitAppFinishesSdkScreenOnMainLooper() {
    // exitApp posts the finish to the main looper, so the screen is not finishing until the looper
    // is idled.
    utils.exitApp();
    assertFalse(sdk.get().isFinishing());
    shadowOf(getMainLooper()).idle();
    assertTrue(sdk.get().isFinishing());
  }

  @Test
  public void c7_sdkScreenForwardsLifecycleResultsPermissionsAndBack() {
    MobileSDKActivity a = sdk.get();
    assertEquals(LifecycleState.RESUMED, rim.getLifecycleState());
    List<Integer> codes = new ArrayList<>();
    // Activity results and the permission callback both add their request code to one list. The
    // final [7, 8] shows each path was forwarded once and in order.
    js.addActivityEventListener((act, request, result, data) -> codes.add(request));
    Intent pick = new Intent("pick");
    a.startActivityForResult(pick, 7);
    shadowOf(a).receiveResult(pick, Activity.RESULT_OK, null);
    String[] camera = {"android.permission.CAMERA"};
    a.requestPermissions(camera, 8, (request, p, grants) -> codes.add(request));
    assertEquals(8, shadowOf(a).getLastRequestedPermission().requestCode);
    // 0 is PackageManager.PERMISSION_GRANTED.
    a.onRequestPermissionsResult(8, camera, new int[] {0});
    assertEquals(asList(7, 8), codes);
    // Back emits hardwareBackPress with null data and finishes the screen.
    a.onBackPressed();
    assertLastEvent("hardwareBackPress", null);
    assertTrue(a.isFinishing());
    // Pausing moves the manager to BEFORE_RESUME. Stop and destroy move it to BEFORE_CREATE and
    // drop the root views and the context.
    sdk.pause();
    assertEquals(LifecycleState.BEFORE_RESUME, rim.getLifecycleState());
    sdk.stop().destroy();
    assertEquals(LifecycleState.BEFORE_CREATE, rim.getLifecycleState());
    assertTrue(rim.getAttachedRootViews().isEmpty());
    assertNull(rim.getCurrentReactContext());
  }

  @Test
  public void c8_oneHostPerProcessWithPackagesCodePushBundleAndHermes() {
    // Two calls must return the same host.
    ReactNativeHost h = MobileSDKApplication.INSTANCE.getReactNativeHost(RuntimeEnvironment.getApplication());
    assertSame(h, MobileSDKApplication.INSTANCE.getReactNativeHost(RuntimeEnvironment.getApplication()));
    ReactInstanceManager m = h.getReactInstanceManager();
    // Starting a root view makes the manager create a React context, which the module lookup below
    // needs.
    new ReactRootView(host).startReactApplication(m, "SelsatroSDK", null);
    assertNotNull(m.getCurrentReactContext().getNativeModule(SelsatroSDKAndroidUtils.class));
    assertTrue(m.getPackages().stream().anyMatch(p -> p instanceof CodePush));
    assertEquals(CodePush.getJSBundleFile(), m.getJSBundleFile());
    assertNotNull(m.getJavaScriptExecutorFactory());
    // Both developer support and the new architecture must be off.
    assertFalse(m.getUseDeveloperSupport() || ((DefaultReactNativeHost) h).isNewArchEnabled());
  }
}
