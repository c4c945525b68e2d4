/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: an interface whose calls go to JS. */
package com.facebook.react.bridge;

public interface JavaScriptModule {}
