/* Stand-in (stubs/) for the React Native package RNGestureHandlerPackage: it adds no modules here. */
package com.swmansion.gesturehandler;

import com.facebook.react.ReactPackage;

public class RNGestureHandlerPackage implements ReactPackage {}
