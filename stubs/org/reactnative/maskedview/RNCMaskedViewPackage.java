/* Stand-in (stubs/) for the React Native package RNCMaskedViewPackage: it adds no modules here. */
package org.reactnative.maskedview;

import com.facebook.react.ReactPackage;

public class RNCMaskedViewPackage implements ReactPackage {}
