/* Stand-in (stubs/) for the React Native package RNCWebViewPackage: it adds no modules here. */
package com.reactnativecommunity.webview;

import com.facebook.react.ReactPackage;

public class RNCWebViewPackage implements ReactPackage {}
