/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: a host app's Application that gives its React
 * host, where ReactFragment starts its root view. */
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
