/*
 * Saves the data URI of each intent that starts or reaches this Cordova activity, minus any
 * scheme, under key "deeplink" in the private "deeplink" preferences file. onCreate saves the
 * launch link, may send the task to the back, then loads launchUrl; onNewIntent saves links
 * arriving while the activity exists.
 */
package com.garlavo.android.collegesports.goduke2012.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {
    private static String deeplink = "";
    private static final String TAG = "MainActivityTag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before loadUrl, so the link is already saved when the page starts loading.
        setDeeplinkFromIntent(getIntent());

        // Move to the background if the launching intent asks for it
        Bundle extras = getIntent().getExtras();
        boolean shouldStartInBackground = extras != null && extras.getBoolean("cdvStartInBackground", false);
        if (shouldStartInBackground) {
            this.moveTaskToBack(true);
        }
        
        super.loadUrl(launchUrl);        
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDeeplinkFromIntent(intent);
    }

    private void setDeeplinkFromIntent(Intent intent) {        
        // An intent without data leaves the previously saved link unchanged.
        if (intent != null && intent.getData() != null) {
            // Store the link, without its scheme, in shared preferences
            String uri = intent.getData().toString();
            Log.d(TAG, "Setting deeplink to: " + intent.getData().toString());
            SharedPreferences.Editor editor = getDeeplinkPrefsEditor();
            if (uri.contains("://")) {
            	editor.putString("deeplink", uri.split("://", 2)[1]);
            } else {
            	editor.putString("deeplink", uri);
            }
            // commit writes to disk before returning, unlike apply.
            editor.commit();
        }
    }
    
    private SharedPreferences.Editor getDeeplinkPrefsEditor() {
        return this.getApplicationContext().getSharedPreferences("deeplink", MODE_PRIVATE).edit();
    }
}
