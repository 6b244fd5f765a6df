/* Stand-in for the Audience Network SDK's error event. */
package com.facebook.ads.internal.r;

public final class d_2 {
    public final a_2 type;
    public final String message;

    public d_2(a_2 type, String message) {
        this.type = type;
        this.message = message;
    }
}
