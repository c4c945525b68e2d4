/* Stand-in (stubs/) for the React Native package ReactNativeFirebaseMessagingPackage: it adds no modules here. */
package io.invertase.firebase.messaging;

import com.facebook.react.ReactPackage;

public class ReactNativeFirebaseMessagingPackage implements ReactPackage {}
