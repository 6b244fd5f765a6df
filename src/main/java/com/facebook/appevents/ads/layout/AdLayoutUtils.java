/*
 * Answers banner layout questions. AdMob and Audience Network get fixed standard banner sizes,
 * while scale and bottom margin come from the settings that AdUtils loaded.
 */
package com.facebook.appevents.ads.layout;

import com.facebook.appevents.ads.AdUtils;
import com.google.android.gms.ads.AdSize;

/**
 * Banner size, scale and bottom margin; scale and margin as the ad settings file gives them.
 */
public final class AdLayoutUtils {

    public static AdSize getAdSize() {
        return AdSize.BANNER;
    }

    /** The Audience Network twin of getAdSize(). */
    public static com.facebook.ads.AdSize getFacebookAdSize() {
        return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
    }

    public static float getBannerScale() {
        // The defaults of 1 and 0 apply when the key is missing or not numeric, and before
        // AdUtils.init replaces the empty settings object.
        return (float) AdUtils.settings.optDouble("bannerScale", 1);
    }

    /** In pixels. */
    public static int getBannerBottomMargin() {
        return AdUtils.settings.optInt("bannerBottomMargin", 0);
    }
}
