/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: a module that JS can call, found by name. */
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
