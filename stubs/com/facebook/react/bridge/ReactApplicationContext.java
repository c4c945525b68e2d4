/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: the context of one React instance. It holds the
 * native modules its packages made, keeps every call made on a JS module (such as an event emitted
 * through RCTDeviceEventEmitter) in getJSCalls(), and passes activity results to its listeners. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {
  private final List<NativeModule> nativeModules = new ArrayList<>();
  private final List<List<Object>> jsCalls = new CopyOnWriteArrayList<>();
  private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public void registerNativeModule(NativeModule module) {
    nativeModules.add(module);
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    for (NativeModule module : nativeModules) {
      if (moduleInterface.isInstance(module)) {
        return moduleInterface.cast(module);
      }
    }
    return null;
  }

  /** Each call is kept as [module, method name, arguments...]. */
  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          List<Object> call = new ArrayList<>(Arrays.asList(jsInterface.getSimpleName(), method.getName()));
          if (args != null) {
            call.addAll(Arrays.asList(args));
          }
          jsCalls.add(call);
          return null;
        }));
  }

  public List<List<Object>> getJSCalls() {
    return jsCalls;
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}
