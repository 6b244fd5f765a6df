/* Stand-in for the AppLovin SDK: c(context) the instance, initializeSdk(key) starts it (true once
 * started, which needs a non-empty SDK key), n() its ad service. */
package com.applovin.d;

import android.content.Context;

public final class n {
    private static n instance = null;
    private final AdService adService = new AdService();

    public static synchronized n c(Context context) {
        if (instance == null) {
            instance = new n();
        }
        return instance;
    }

    public boolean initializeSdk(String sdkKey) {
        return !sdkKey.isEmpty();
    }

    public AdService n() {
        return adService;
    }
}
