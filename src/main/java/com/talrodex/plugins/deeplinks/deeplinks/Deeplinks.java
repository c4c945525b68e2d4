/*
 * Hands JavaScript a deep link that native code stored earlier, then forgets it, so each link is
 * delivered once. Links live in the private "deeplink" preferences file under the key "deeplink",
 * the same file MainActivity writes. setDeeplink and setDeeplinkf store a link without its scheme,
 * and getDeeplink reads the file and then wipes it.
 */
package com.talrodex.plugins.deeplinks.deeplinks;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class Deeplinks extends CordovaPlugin {
    private static final String TAG = "Deeplinks";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Any other action returns false, so Cordova reports it as unknown.
        if (action.equals("getDeeplink")) {
            getDeeplink(callbackContext);
            return true;
        }

        return false;
    }

    private void getDeeplink(CallbackContext callbackContext) {
        // Reading must come before clearing, or an empty string would always be sent; an empty
        // string is also what is sent when nothing is stored.
        String deeplink = fetchDeeplink();
        clearDeeplink();
        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, deeplink));
    }

    public void setDeeplink(String deeplink) {
        setDeeplinkf(deeplink, this);
    }

    public static void setDeeplinkf(String deeplink, Deeplinks deeplinks) {
        SharedPreferences.Editor deeplinkPrefs = getDeeplinkPrefsEditor(deeplinks);
        if (deeplink.contains("://")) {
            deeplinkPrefs.putString("deeplink", deeplink.split("://", 2)[1]);
        } else {
            deeplinkPrefs.putString("deeplink", deeplink);
        }
        deeplinkPrefs.commit();
    }

    private void clearDeeplink() {
        SharedPreferences.Editor deeplinkPrefs = getDeeplinkPrefsEditor(this);
        deeplinkPrefs.clear();
        deeplinkPrefs.commit();
    }

    private static SharedPreferences.Editor getDeeplinkPrefsEditor(Deeplinks deeplinks) {
        return deeplinks.cordova.getActivity().getApplicationContext().getSharedPreferences("deeplink", Context.MODE_PRIVATE).edit();
    }

    private String fetchDeeplink() {
        return cordova.getActivity().getApplicationContext().getSharedPreferences("deeplink", Context.MODE_PRIVATE)
                .getString("deeplink", "");
    }
}
