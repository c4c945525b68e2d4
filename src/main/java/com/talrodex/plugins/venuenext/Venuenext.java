/*
 * Opens VenueNext web screens from JavaScript. initialize only stores the organization id, private
 * key, external id and email in fields. Every open action then initializes VenueNextWeb with that
 * organization id and the theme it is given, resets the user from the stored fields, and shows one
 * screen. Calling an open action before initialize leaves the organization id null. None of the
 * actions sends a result to its callback.
 */
package com.talrodex.plugins.venuenext;

import android.app.Activity;
import android.util.Log;

import com.venuenext.vnwebsdk.VNNavigationController;
import com.venuenext.vnwebsdk.VenueNextWeb;
import com.venuenext.vnwebsdk.models.User;

import java.util.Objects;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class Venuenext extends CordovaPlugin {

  /**
   * Set only by initialize and kept for the plugin's lifetime, so later open actions reuse them.
   */
  private String organizationId = null;
  private String privateKey = null;
  private String externalId = null;
  private String externalEmail = null;

  @Override
  public boolean execute (String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    if ("initialize".equals(action)) {
      organizationId = args.getString(0);
      // Values come from the first, fourth, fifth and sixth arguments; the second and third are
      // not read here.
      privateKey = args.getString(3);
      externalId = args.getString(4);
      externalEmail = args.getString(5);

      return true;
    } else if("openFood".equals(action)) {

      String theme = args.getString(0);

      Log.println(Log.INFO, "VN", "VN native init with theme " + theme);

      // Initialization runs again on each open, using the theme from this call's first argument.
      VenueNextWeb.INSTANCE.initialize(organizationId, theme);

      initializeExternalId();

      Activity activity = this.cordova.getActivity();

      VNNavigationController.INSTANCE.showFnB(activity);

      return true;

    } else if("openMerchandise".equals(action)) {

      String theme = args.getString(0);

      Log.println(Log.INFO, "VN", "VN native init with theme " + theme);

      VenueNextWeb.INSTANCE.initialize(organizationId, theme);

      initializeExternalId();

      Activity activity = this.cordova.getActivity();

      VNNavigationController.INSTANCE.showMerchandise(activity);

      return true;

    } else if("openExperiences".equals(action)) {

      String theme = args.getString(0);

      Log.println(Log.INFO, "VN", "VN native init with theme " + theme);

      VenueNextWeb.INSTANCE.initialize(organizationId, theme);

      initializeExternalId();

      Activity activity = this.cordova.getActivity();

      VNNavigationController.INSTANCE.showExperiences(activity);

      return true;

    } else if("openOrderHistory".equals(action)) {

      String theme = args.getString(0);

      Log.println(Log.INFO, "VN", "VN native init with theme " + theme);

      VenueNextWeb.INSTANCE.initialize(organizationId, theme);

      initializeExternalId();

      Activity activity = this.cordova.getActivity();

      VNNavigationController.INSTANCE.showOrderHistory(activity);

      return true;

    } else if("openWallet".equals(action)) {

      String theme = args.getString(0);

      Log.println(Log.INFO, "VN", "VN native init with theme " + theme);

      VenueNextWeb.INSTANCE.initialize(organizationId, theme);

      initializeExternalId();

      Activity activity = this.cordova.getActivity();

      VNNavigationController.INSTANCE.showWallet(activity);

      return true;

    }

    return false;

  }

  private void initializeExternalId() {

    // Logout runs on every open before any user is set, so the stored fields alone decide which
    // user, if any, is set afterwards.
    VenueNextWeb.INSTANCE.logUserOut();

    // A JSON null read with getString arrives as the text "null", so that text also counts as no
    // user; otherwise the key and the user are set.
    if (Objects.nonNull(externalId) && !externalId.equals("null")) {
      User user = new User();

      user.setId(externalId);
      user.setEmail(externalEmail);

      VenueNextWeb.INSTANCE.setPrivateKeyString(privateKey);
      VenueNextWeb.INSTANCE.setUser(user);
    }
  }

}
