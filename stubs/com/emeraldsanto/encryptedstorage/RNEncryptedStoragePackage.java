/* Stand-in (stubs/) for the React Native package RNEncryptedStoragePackage: it adds no modules here. */
package com.emeraldsanto.encryptedstorage;

import com.facebook.react.ReactPackage;

public class RNEncryptedStoragePackage implements ReactPackage {}
