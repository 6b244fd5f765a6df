/*
 * Connects the activity lifecycle to the ad layer and the tracker. onCreate gives the tracker its
 * context before init, then builds the ads. onStart records a login and onStop records an exit.
 * Back presses go to the ad platforms first.
 */
package com.ixmevel;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.appevents.ads.AdUtils;
import com.ixmevel.tracker.LoginTracker;

/**
 * The start: creates the ad layer and the tracker and passes the activity's lifecycle on to them.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used so that the stored context outlives this activity.
        LoginTracker.attach(getApplicationContext());
        LoginTracker.init(this);
        AdUtils.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdUtils.onStart();
        LoginTracker.recordLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdUtils.onResume();
        LoginTracker.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdUtils.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdUtils.onStop();
        // An exit is recorded on every stop. TrackerTest's pause().stop() relies on this to add
        // the session's seconds to the day's use time.
        LoginTracker.recordExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdUtils.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!AdUtils.onBackPressed()) {
            // Runs only when no platform claimed the press. In AdsTest a showing Chartboost
            // interstitial claims it.
            super.onBackPressed();
        }
    }
}
