/* Stand-in for the Audience Network SDK's ad formats. */
package com.facebook.ads.internal.r;

public enum g {
    INTERSTITIAL
}
