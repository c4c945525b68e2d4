package com.talrodex.vassar;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;

import java.util.ArrayList;
import java.util.List;

/** Reaches a Cordova activity's plugins as Cordova does, and records what a plugin answers JS. */
public final class Cordova {
  private Cordova() {}

  /** The plugin that the activity's web view plugin manager holds under its config.xml name. */
  public static CordovaPlugin plugin(CordovaActivity activity, String name) {
    try {
      java.lang.reflect.Field appView = CordovaActivity.class.getDeclaredField("appView");
      appView.setAccessible(true);
      return ((CordovaWebView) appView.get(activity)).getPluginManager().getPlugin(name);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** A JS callback that keeps every result sent to it. */
  public static class Callback extends CallbackContext {
    public final List<PluginResult> results = new ArrayList<>();

    public Callback() {
      super("callback", null);
    }

    @Override
    public void sendPluginResult(PluginResult result) {
      results.add(result);
    }
  }
}
