/* Stand-in for the Audience Network SDK's ad error: code k, message l. */
package com.facebook.ads;

public final class b_2 {
    public static final b_2 e = new b_2(2001, "Internal Error");

    public final int k;
    public final String l;

    public b_2(int k, String l) {
        this.k = k;
        this.l = l;
    }
}
