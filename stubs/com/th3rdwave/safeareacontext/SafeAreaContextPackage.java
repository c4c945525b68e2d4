/* Stand-in (stubs/) for the React Native package SafeAreaContextPackage: it adds no modules here. */
package com.th3rdwave.safeareacontext;

import com.facebook.react.ReactPackage;

public class SafeAreaContextPackage implements ReactPackage {}
