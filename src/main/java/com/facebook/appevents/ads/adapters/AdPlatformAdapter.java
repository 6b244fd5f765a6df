/*
 * Base platform adapter. It keeps the activity from initialize and a map of its placements, and
 * forwards resume, pause and destroy to each placement. By default start and stop do nothing and
 * back presses are not claimed.
 */
package com.facebook.appevents.ads.adapters;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every network's platform adapter. Its placements put themselves into adapters, keyed by
 * placement id, and get the activity's lifecycle from it.
 */
public class AdPlatformAdapter {

    protected Activity activity = null;

    /**
     * Public and filled by AdAdapter.initialize. A HashMap has no order, so placements get
     * lifecycle calls in no fixed order.
     */
    public final Map<String, AdAdapter> adapters = new HashMap<String, AdAdapter>();

    public void initialize(Activity activity, int adPlatform, String idList) {
        this.activity = activity;
    }

    public void onStart() {
    }

    public void onResume() {
        for (AdAdapter adapter : adapters.values()) {
            adapter.onResume();
        }
    }

    public void onPause() {
        for (AdAdapter adapter : adapters.values()) {
            adapter.onPause();
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        for (AdAdapter adapter : adapters.values()) {
            adapter.onDestroy();
        }
    }

    public boolean onBackPressed() {
        // Returning false lets the activity's own back handling run unless some platform claims
        // the press.
        return false;
    }
}
