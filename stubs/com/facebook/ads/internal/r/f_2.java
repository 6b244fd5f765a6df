/* Stand-in for the Audience Network SDK's content kinds. */
package com.facebook.ads.internal.r;

public enum f_2 {
    ADS
}
