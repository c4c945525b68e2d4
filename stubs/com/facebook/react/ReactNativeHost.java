/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: holds an application's one React instance, made on
 * first use from the host's packages, bundle, executor and developer-support choice. */
package com.facebook.react;

import android.app.Application;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;

import java.util.List;

public abstract class ReactNativeHost {
  private final Application application;
  private ReactInstanceManager reactInstanceManager;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (reactInstanceManager == null) {
      ReactInstanceManager.Builder builder = ReactInstanceManager.builder()
          .setApplication(application)
          .setBundleAssetName(getJSMainModuleName())
          .setJSBundleFile(getJSBundleFile())
          .setJavaScriptExecutorFactory(getJavaScriptExecutorFactory())
          .setUseDeveloperSupport(getUseDeveloperSupport());
      for (ReactPackage reactPackage : getPackages()) {
        builder.addPackage(reactPackage);
      }
      reactInstanceManager = builder.build();
    }
    return reactInstanceManager;
  }

  public HermesExecutorFactory getJavaScriptExecutorFactory() {
    return null;
  }

  public String getJSMainModuleName() {
    return "index.android";
  }

  public String getJSBundleFile() {
    return null;
  }

  public abstract boolean getUseDeveloperSupport();

  public abstract List<ReactPackage> getPackages();
}
