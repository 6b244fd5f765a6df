/* Stand-in for the AppLovin SDK's interstitial dialog: a(ad) shows the ad, telling the display
 * listener through the main looper that it was displayed, then hidden. */
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.d.a_2;
import com.applovin.d.b_2;
import com.applovin.d.c_2;

public final class f_2 {
    private c_2 displayListener = null;

    public void a(c_2 listener) {
        displayListener = listener;
    }

    public void a(b_2 listener) {
    }

    public void a(final a_2 ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                displayListener.b(ad);
                displayListener.a_(ad);
            }
        });
    }
}
