/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: the view a React component is rendered into. Starting
 * it attaches it to its instance; unmounting detaches it. */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  private ReactInstanceManager reactInstanceManager;
  private String jsModuleName;
  private Bundle appProperties;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
    reactInstanceManager = manager;
    jsModuleName = moduleName;
    appProperties = initialProperties;
    manager.attachRootView(this);
  }

  public void unmountReactApplication() {
    if (reactInstanceManager != null) {
      reactInstanceManager.detachRootView(this);
      reactInstanceManager = null;
    }
  }

  public String getJSModuleName() {
    return jsModuleName;
  }

  public Bundle getAppProperties() {
    return appProperties;
  }
}
