/* Stand-in (stubs/) for the React Native package AsyncStoragePackage: it adds no modules here. */
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.ReactPackage;

public class AsyncStoragePackage implements ReactPackage {}
