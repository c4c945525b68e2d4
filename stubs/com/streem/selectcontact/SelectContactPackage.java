/* Stand-in (stubs/) for the React Native package SelectContactPackage: it adds no modules here. */
package com.streem.selectcontact;

import com.facebook.react.ReactPackage;

public class SelectContactPackage implements ReactPackage {}
