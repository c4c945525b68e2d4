/*
 * Starts two native screens from JavaScript. launchTM passes six string arguments to
 * TicketsSdkHostActivity and keeps the callback open. launchRetailSdk passes event, key, team and
 * color values to PurchaseSdkActivity and succeeds at once.
 */
package com.talrodex.plugins.ticketmaster;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class Ticketmaster extends CordovaPlugin {
  /**
   * Replaced on every execute call, whatever the action, so it holds the most recent callback for
   * code that answers later.
   */
  public static CallbackContext asyncCallbackContext;

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    asyncCallbackContext = callbackContext;
    if ("launchTM".equals(action)) {
      Context context = this.cordova.getActivity().getApplicationContext();
      Intent launchIntent = new Intent(context, TicketsSdkHostActivity.class);
      // Each of the six arguments goes into an extra named by its index; fewer than six arguments
      // throws JSONException before anything starts.
      launchIntent.putExtra("arg0", args.getString(0));
      launchIntent.putExtra("arg1", args.getString(1));
      launchIntent.putExtra("arg2", args.getString(2));
      launchIntent.putExtra("arg3", args.getString(3));
      launchIntent.putExtra("arg4", args.getString(4));
      launchIntent.putExtra("arg5", args.getString(5));
      Log.d("???",args.getString(4));
      this.cordova.getActivity().startActivity(launchIntent);
      // NO_RESULT with keepCallback leaves the JavaScript callback open, so a later result can
      // still be sent through it.
      PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT);
      result.setKeepCallback(true);
      callbackContext.sendPluginResult(result);
      return true;
    } else if ("launchRetailSdk".equals(action)) {
      this.launchRetailSdk(args, callbackContext);
      return true;
    }
    return false;
  }

  private void launchRetailSdk(JSONArray args, CallbackContext callbackContext) throws JSONException {
    Context context = this.cordova.getActivity().getApplicationContext();
    Intent launchIntent = new Intent(context, PurchaseSdkActivity.class);
    launchIntent.putExtra("eventId", args.getString(0));
    launchIntent.putExtra("consumerKey", args.getString(1));
    launchIntent.putExtra("teamName", args.getString(2));
    // Index 3 is skipped: the color comes from the fifth argument.
    launchIntent.putExtra("primaryColor", args.getString(4));
    this.cordova.getActivity().startActivity(launchIntent);
    callbackContext.success();
  }
}
