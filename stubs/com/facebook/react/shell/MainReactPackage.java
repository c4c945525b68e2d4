/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: React Native's core package. */
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

public class MainReactPackage implements ReactPackage {}
