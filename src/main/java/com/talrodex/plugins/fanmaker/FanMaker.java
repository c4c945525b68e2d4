/*
 * Bridges Cordova calls to one FanMakerSDK instance registered under a fixed key. initialize
 * creates and configures it, show reapplies the push token and location choice and opens
 * FanMakerSDKWebView, getUserId reports the user, and updateBeaconRegions fetches beacon regions.
 * Every method but initialize looks the instance up by the same key and skips SDK work when none
 * exists, so initialize must run first. On Android 12 and later, beacon fetching waits for the
 * BLUETOOTH_SCAN permission and finishes in onRequestPermissionResult.
 */
package com.talrodex.plugins.fanmaker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.fanmaker.sdk.FanMakerSDK;
import com.fanmaker.sdk.FanMakerSDKBeaconManager;
import com.fanmaker.sdk.FanMakerSDKWebView;
import com.fanmaker.sdk.FanMakerSDKs;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class FanMaker extends CordovaPlugin {
    /**
     * Key under which the SDK instance is registered and later looked up; the web view receives it
     * as the "fanMakerKey" extra.
     */
    private final String FAN_MAKER_INSTANCE = "FAN_MAKER_DEFAULT_INSTANCE";
    /**
     * Request code that ties the permission request to its result callback.
     */
    private final int BLUETOOTH_SCAN_PERMISSION = 100;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("show")) {
            this.show(callbackContext, args);
            return true;
        } else if (action.equals("initialize")) {
            // Arguments are the API key, the push token and whether location tracking is on; a
            // missing or mistyped argument throws JSONException.
            this.initialize(callbackContext, args.getString(0), args.getString(1),  args.getBoolean(2));
            return true;
        } else if (action.equals("getUserId")) {
            this.getUserId(callbackContext);
            return true;
        } else if (action.equals("updateBeaconRegions")) {
            // Runs on Cordova's thread pool, so the permission check and the beacon fetch stay off
            // the thread that execute runs on.
            this.cordova.getThreadPool().execute(() -> {
                this.updateBeaconRegions(callbackContext);
            });
            return true;
        }
        return false;
    }

    public void initialize(CallbackContext callbackContext, String apiKey, String pushToken, boolean isLocationEnabled) {
        FanMakerSDK fanMakerSDK;
        FanMakerSDKs.Companion.setInstance(this.cordova.getActivity(), FAN_MAKER_INSTANCE, apiKey);
        fanMakerSDK = FanMakerSDKs.Companion.getInstance(FAN_MAKER_INSTANCE);

        if (fanMakerSDK != null) {
            // A false flag leaves tracking as it was, unlike show, which turns tracking off.
            if (isLocationEnabled) {
                fanMakerSDK.enableLocationTracking();
                fanMakerSDK.setLocationEnabled(true);
            }
            fanMakerSDK.setPushNotificationToken(pushToken);
            // Lifecycle observers must be added on the main thread, hence the hop; the cast
            // requires the Cordova activity to be an AppCompatActivity.
            this.cordova.getActivity().runOnUiThread(() -> {
                ((AppCompatActivity) cordova.getActivity()).getLifecycle().addObserver(fanMakerSDK);
            });
        }
        // Success is reported even when no instance could be obtained.
        callbackContext.success();
    }

    public void show(CallbackContext callbackContext, JSONArray args) throws JSONException {
        FanMakerSDK fanMakerSDK;
        String pushToken = args.getString(0);
        boolean isLocationEnabled = args.getBoolean(1);
        fanMakerSDK = FanMakerSDKs.Companion.getInstance(FAN_MAKER_INSTANCE);

        if (fanMakerSDK != null) {
            if (isLocationEnabled) {
                fanMakerSDK.enableLocationTracking();
                fanMakerSDK.setLocationEnabled(true);
            } else {
                fanMakerSDK.disableLocationTracking();
                fanMakerSDK.setLocationEnabled(false);
            }
            fanMakerSDK.setPushNotificationToken(pushToken);
        }

        // The web view is started whether or not an instance exists.
        Activity activity = this.cordova.getActivity();
        Intent intent = new Intent(activity, FanMakerSDKWebView.class);
        intent.putExtra("fanMakerKey", FAN_MAKER_INSTANCE);
        activity.startActivity(intent);

        callbackContext.success();
    }

    public void getUserId(CallbackContext callbackContext) {
        FanMakerSDK fanMakerSDK;
        fanMakerSDK = FanMakerSDKs.Companion.getInstance(FAN_MAKER_INSTANCE);
        String userId = "";

        if (fanMakerSDK != null) {
            userId = fanMakerSDK.getUserID();
        }

        // Sends an empty string when no instance is registered.
        callbackContext.success(userId);
    }

    public void updateBeaconRegions(CallbackContext callbackContext) {
        if (isAndroidSOrGreaterAndNeedsPermission()) {
            this.cordova.requestPermission(this, BLUETOOTH_SCAN_PERMISSION, Manifest.permission.BLUETOOTH_SCAN);
        } else {
            fetchBeaconRegions();
        }

        // Succeeds right away; neither the fetch itself nor the outcome of the permission prompt
        // is reported back.
        callbackContext.success();
    }

    private boolean isAndroidSOrGreaterAndNeedsPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !this.cordova.hasPermission(Manifest.permission.BLUETOOTH_SCAN);
    }

    private void fetchBeaconRegions() {
        FanMakerSDK fanMakerSDK;
        fanMakerSDK = FanMakerSDKs.Companion.getInstance(FAN_MAKER_INSTANCE);
        if (fanMakerSDK != null) {
            FanMakerSDKBeaconManager fanMakerSDKBeaconManager = new FanMakerSDKBeaconManager(
                    fanMakerSDK,
                    this.cordova.getActivity().getApplication()
            );
            fanMakerSDKBeaconManager.fetchBeaconRegions();
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        super.onRequestPermissionResult(requestCode, permissions, grantResults);
        // Only a grant for this plugin's own request starts the fetch; a denial leaves beacon
        // regions unfetched.
        if (isBluetoothPermissionGranted(requestCode, grantResults)) {
            fetchBeaconRegions();
        }
    }

    private boolean isBluetoothPermissionGranted(int requestCode, int[] grantResults) {
        // grantResults is empty when the permission request was cancelled
        return requestCode == BLUETOOTH_SCAN_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
