/* Stand-in (stubs/) for the React Native package ActionSheetPackage: it adds no modules here. */
package com.actionsheet;

import com.facebook.react.ReactPackage;

public class ActionSheetPackage implements ReactPackage {}
