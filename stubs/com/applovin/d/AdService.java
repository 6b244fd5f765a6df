/* Stand-in for the AppLovin SDK's ad service: a(zone, listener) loads an ad for the zone through the
 * main looper; any non-empty zone fills, an empty one fails with 204 (no fill). */
package com.applovin.d;

import android.os.Handler;
import android.os.Looper;

public final class AdService {
    private static final int NO_FILL = 204;

    public void a(final String zoneId, final d_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (zoneId.isEmpty()) {
                    listener.a(NO_FILL);
                } else {
                    listener.a(new a_2());
                }
            }
        });
    }
}
