/* Stand-in (stubs/) for the React Native package RNScreensPackage: it adds no modules here. */
package com.swmansion.rnscreens;

import com.facebook.react.ReactPackage;

public class RNScreensPackage implements ReactPackage {}
