/* Stand-in for the Audience Network SDK's placement types. */
package com.facebook.ads.internal.r;

public enum b_2 {
    BANNER, INTERSTITIAL, REWARDED_VIDEO
}
