/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: hears the activity results that reach the React instance. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public interface ActivityEventListener {
  void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
