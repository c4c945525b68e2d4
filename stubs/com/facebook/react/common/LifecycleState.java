/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: where the host activity of a React instance stands. */
package com.facebook.react.common;

public enum LifecycleState {
  BEFORE_CREATE,
  BEFORE_RESUME,
  RESUMED
}
