/*
 * Reads testDeviceIds from the settings object that AdUtils loaded. A missing key, or a call
 * before AdUtils.init, gives an empty list.
 */
package com.facebook.appevents.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The test device ids of the ad settings file, added to every AdMob request.
 */
public final class AdTestConfig {

    public static List<String> getTestDeviceIds() {
        List<String> ids = new ArrayList<String>();
        JSONArray list = AdUtils.settings.optJSONArray("testDeviceIds");
        for (int i = 0; list != null && i < list.length(); i++) {
            // A non-string entry is turned into text rather than skipped.
            ids.add(list.optString(i));
        }
        return ids;
    }
}
