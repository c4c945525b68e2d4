/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: makes native views for JS components. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {}
