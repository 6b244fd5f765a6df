/* Stand-in for the AppLovin SDK's rewarded interstitial: a(listener) preloads, a() ready,
 * a(activity, listener) shows, d the display listener. A show plays to the end and the reward is
 * verified for the zone. */
package com.applovin.a.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.d.a_2;
import com.applovin.d.c_2;
import com.applovin.d.d_2;
import com.applovin.d.e_2;
import com.applovin.d.n;

import java.util.Collections;

public final class af {
    public c_2 d = null;
    private final String zoneId;
    private final n sdk;
    private a_2 ad = null;

    public af(String zoneId, n sdk) {
        this.zoneId = zoneId;
        this.sdk = sdk;
    }

    public void a(final d_2 listener) {
        sdk.n().a(zoneId, new d_2() {
            public void a(a_2 loaded) {
                ad = loaded;
                listener.a(loaded);
            }

            public void a(int errorCode) {
                listener.a(errorCode);
            }
        });
    }

    public boolean a() {
        return ad != null;
    }

    public void a(Activity activity, final e_2 listener) {
        final a_2 shown = ad;
        ad = null;
        final c_2 display = d;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (display != null) {
                    display.b(shown);
                }
                listener.a(shown, Collections.singletonMap("zone_id", zoneId));
                if (display != null) {
                    display.a_(shown);
                }
            }
        });
    }
}
