/* Stand-in (stubs/) for the React Native package WalletManagerPackage: it adds no modules here. */
package com.reactnativewalletmanager;

import com.facebook.react.ReactPackage;

public class WalletManagerPackage implements ReactPackage {}
