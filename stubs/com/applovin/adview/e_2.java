/* Stand-in for the AppLovin SDK's interstitial factory. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.d.n;

public final class e_2 {
    public static f_2 a(n sdk, Context context) {
        return new f_2();
    }
}
