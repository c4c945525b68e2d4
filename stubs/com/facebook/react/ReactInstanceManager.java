/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: one React instance. Attaching the first root view
 * creates its context and registers every added package's native modules there; the host
 * activity's resume, pause and destroy set its lifecycle state, and destroy() drops the context. */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  private final Application application;
  private final String jsBundleFile;
  private final List<ReactPackage> packages;
  private final HermesExecutorFactory javaScriptExecutorFactory;
  private final boolean useDeveloperSupport;
  private final List<ReactRootView> attachedRootViews = new ArrayList<>();
  private LifecycleState lifecycleState;
  private ReactApplicationContext currentReactContext;
  private Activity currentActivity;
  private DefaultHardwareBackBtnHandler defaultBackButtonHandler;

  private ReactInstanceManager(Builder builder) {
    application = builder.application;
    jsBundleFile = builder.jsBundleFile != null ? builder.jsBundleFile : "assets://" + builder.bundleAssetName;
    packages = builder.packages;
    javaScriptExecutorFactory = builder.javaScriptExecutorFactory;
    useDeveloperSupport = builder.useDeveloperSupport;
    lifecycleState = builder.initialLifecycleState;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike React Native, whose manager builds the context on a background thread and loads and
   * runs the JS bundle, this stub builds the context at once when the first root view attaches and
   * registers the packages' modules there. It never reads the bundle file, the executor or the
   * developer-support flag.
   */
  void attachRootView(ReactRootView rootView) {
    if (currentReactContext == null) {
      currentReactContext = new ReactApplicationContext(application);
      for (ReactPackage reactPackage : packages) {
        reactPackage.createNativeModules(currentReactContext).forEach(currentReactContext::registerNativeModule);
      }
    }
    attachedRootViews.add(rootView);
  }

  void detachRootView(ReactRootView rootView) {
    attachedRootViews.remove(rootView);
  }

  public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler backButtonHandler) {
    currentActivity = activity;
    defaultBackButtonHandler = backButtonHandler;
    lifecycleState = LifecycleState.RESUMED;
  }

  /**
   * This stub ignores the activity argument and always drops the state to BEFORE_RESUME; React
   * Native's manager checks that the paused activity is the current one.
   */
  public void onHostPause(Activity activity) {
    lifecycleState = LifecycleState.BEFORE_RESUME;
  }

  public void onHostDestroy(Activity activity) {
    if (activity == currentActivity) {
      currentActivity = null;
      defaultBackButtonHandler = null;
      lifecycleState = LifecycleState.BEFORE_CREATE;
    }
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (currentReactContext != null) {
      currentReactContext.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  /** The press reaches JS as "hardwareBackPress"; JS handles none here, so it goes on to the host's default handler. */
  public void onBackPressed() {
    if (currentReactContext != null) {
      currentReactContext.getJSModule(RCTDeviceEventEmitter.class).emit("hardwareBackPress", null);
    }
    if (defaultBackButtonHandler != null) {
      defaultBackButtonHandler.invokeDefaultOnBackPressed();
    }
  }

  /** Releases the instance: its context and the native modules in it are dropped. */
  public void destroy() {
    currentReactContext = null;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return currentReactContext;
  }

  public List<ReactRootView> getAttachedRootViews() {
    return attachedRootViews;
  }

  public LifecycleState getLifecycleState() {
    return lifecycleState;
  }

  public List<ReactPackage> getPackages() {
    return packages;
  }

  public String getJSBundleFile() {
    return jsBundleFile;
  }

  public HermesExecutorFactory getJavaScriptExecutorFactory() {
    return javaScriptExecutorFactory;
  }

  public boolean getUseDeveloperSupport() {
    return useDeveloperSupport;
  }

  public static class Builder {
    private final List<ReactPackage> packages = new ArrayList<>();
    private Application application;
    private String bundleAssetName;
    private String jsBundleFile;
    private HermesExecutorFactory javaScriptExecutorFactory;
    private boolean useDeveloperSupport;
    private LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;

    public Builder setApplication(Application application) {
      this.application = application;
      return this;
    }

    public Builder setBundleAssetName(String bundleAssetName) {
      this.bundleAssetName = bundleAssetName;
      return this;
    }

    public Builder setJSBundleFile(String jsBundleFile) {
      this.jsBundleFile = jsBundleFile;
      return this;
    }

    public Builder addPackage(ReactPackage reactPackage) {
      packages.add(reactPackage);
      return this;
    }

    public Builder setJavaScriptExecutorFactory(HermesExecutorFactory factory) {
      javaScriptExecutorFactory = factory;
      return this;
    }

    public Builder setUseDeveloperSupport(boolean useDeveloperSupport) {
      this.useDeveloperSupport = useDeveloperSupport;
      return this;
    }

    public Builder setInitialLifecycleState(LifecycleState state) {
      initialLifecycleState = state;
      return this;
    }

    public ReactInstanceManager build() {
      return new ReactInstanceManager(this);
    }
  }
}
