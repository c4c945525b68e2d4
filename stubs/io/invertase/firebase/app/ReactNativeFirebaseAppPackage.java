/* Stand-in (stubs/) for the React Native package ReactNativeFirebaseAppPackage: it adds no modules here. */
package io.invertase.firebase.app;

import com.facebook.react.ReactPackage;

public class ReactNativeFirebaseAppPackage implements ReactPackage {}
