/*
 * Platform adapter that asks the AppLovin SDK to start, with the idList as its key. It keeps the
 * result in a static flag that the AppLovin placements read through isInitialized().
 */
package com.facebook.appevents.adapters.applovin;

import android.app.Activity;

import com.applovin.d.n;
import com.common.storage.StatsStore;
import com.facebook.appevents.ads.adapters.AdPlatformAdapter;

/**
 * Starts the AppLovin SDK with the SDK key given as id list. The AppLovin placements refuse to load
 * until it has started.
 */
public final class AppLovinPlatformAdapter extends AdPlatformAdapter {

    /**
     * The flag is static, so the most recent initialize of any instance decides it. AdsTest uses a
     * second instance with an empty key to make the placements fail.
     */
    private static boolean initialized = false;

    @Override
    public void initialize(Activity activity, int adPlatform, String idList) {
        // The base call stores the activity before the SDK is started.
        super.initialize(activity, adPlatform, idList);
        initialized = n.c(activity).initializeSdk(idList);
        new StringBuilder("int_adPlatform:").append(adPlatform).append(",initialized:").append(initialized);
        StatsStore.log();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
