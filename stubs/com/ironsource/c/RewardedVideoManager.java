/* Stand-in for the ironSource SDK's demand-only rewarded video manager: a(id, placement) shows,
 * z the placement shown. Any non-empty instance id is available, and a show plays to the end. */
package com.ironsource.c;

import android.app.Activity;

public final class RewardedVideoManager {
    public com.ironsource.c.e.l z = null;
    public Activity activity = null;

    boolean isAvailable(String instanceId) {
        return !instanceId.isEmpty();
    }

    public void a(final String instanceId, String placementName) {
        final Listeners listeners = s.a().e;
        final com.ironsource.c.e.l placement = z;
        Listeners.post(new Runnable() {
            public void run() {
                listeners.b.a_(instanceId);
                listeners.b.a(instanceId, placement);
                listeners.b.b_(instanceId);
            }
        });
    }

    public void a(Activity activity) {
        this.activity = activity;
    }

    public void b(Activity activity) {
        this.activity = null;
    }
}
