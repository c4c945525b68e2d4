/*
 * Hosts the Cordova web view and records any deep link from the launch intent or a later intent in
 * the "deeplink" preferences file, where the Deeplinks plugin reads and clears it.
 */
package com.talrodex.vassar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    private static final String TAG = "MainActivityTag";
    private static String deeplink = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The link is stored before the page loads, so the plugin can find it as soon as the page
        // asks.
        setDeeplinkFromIntent(getIntent());

        // enable Cordova apps to be started in the background
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false))
        {
            moveTaskToBack(true);
        }

        loadUrl(launchUrl);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Covers links that arrive while the activity already exists.
        setDeeplinkFromIntent(intent);
    }

    private void setDeeplinkFromIntent(Intent intent)
    {
        if (intent != null && intent.getData() != null)
        {
            String newDeeplink = intent.getData().toString();
            Log.d(TAG, "Setting deeplink to: " + intent.getData().toString());
            SharedPreferences.Editor editor = getDeeplinkPrefsEditor();
            if (newDeeplink.contains("://"))
            {
                editor.putString("deeplink", newDeeplink.split("://", 2)[1]);
            } else
            {
                editor.putString("deeplink", newDeeplink);
            }
            // commit writes before returning, so the link is stored before the page can ask for
            // it.
            editor.commit();
        }
    }

    private SharedPreferences.Editor getDeeplinkPrefsEditor()
    {
        return getApplicationContext().getSharedPreferences("deeplink", MODE_PRIVATE).edit();
    }
}
