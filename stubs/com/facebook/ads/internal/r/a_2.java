/* Stand-in for the Audience Network SDK's error types: code B, message C. */
package com.facebook.ads.internal.r;

public enum a_2 {
    NO_ADAPTER_ON_LOAD(2004, "No adapter on load"),
    LOAD_CALLED_WHILE_SHOWING_AD(2005, "Load called while showing ad");

    public final int B;
    public final String C;

    a_2(int code, String message) {
        B = code;
        C = message;
    }
}
