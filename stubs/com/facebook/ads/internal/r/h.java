/* Stand-in for the Audience Network SDK's full-screen ad sizes. */
package com.facebook.ads.internal.r;

public enum h {
    INTERSTITIAL_PHONE, INTERSTITIAL_TABLET, REWARDED_VIDEO
}
