/* Stand-in for the ironSource SDK's listener hub: b rewarded video and d interstitial listener,
 * h_3 the placement of a refused interstitial show. Callbacks go out through the main looper. */
package com.ironsource.c;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.c.d.b_2;
import com.ironsource.c.f.e_2;
import com.ironsource.c.f.f_2;

public final class Listeners {
    public f_2 b = null;
    public e_2 d = null;
    public com.ironsource.c.e.i h_3 = null;

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Rewarded video show failed. */
    public void a_(final String instanceId, final b_2 error) {
        post(new Runnable() {
            public void run() {
                b.a_(instanceId, error);
            }
        });
    }

    /** Interstitial show failed. */
    public void b(final String instanceId, final b_2 error) {
        post(new Runnable() {
            public void run() {
                d.b(instanceId, error);
            }
        });
    }

    /** Interstitial show refused for its placement. */
    public void d(b_2 error) {
        b("", error);
    }

    /** Rewarded video show refused for its placement. */
    public void e(b_2 error) {
        a_("", error);
    }
}
