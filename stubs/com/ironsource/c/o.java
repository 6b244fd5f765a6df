/* Stand-in for the ironSource SDK's demand-only interstitial manager: a(id) loads, b(id) shows;
 * z the placement shown, v demand-only, w the listener hub. Any non-empty instance id fills. */
package com.ironsource.c;

import android.app.Activity;

import com.ironsource.c.d.b_2;

import java.util.HashSet;
import java.util.Set;

public final class o {
    public com.ironsource.c.e.i z = null;
    public boolean v = false;
    public final Listeners w = s.a().e;
    public Activity activity = null;
    private final Set<String> ready = new HashSet<String>();

    boolean isReady(String instanceId) {
        return ready.contains(instanceId);
    }

    public void a(final String instanceId) {
        Listeners.post(new Runnable() {
            public void run() {
                if (instanceId.isEmpty()) {
                    w.d.a(instanceId, new b_2("No Fill"));
                } else {
                    ready.add(instanceId);
                    w.d.a(instanceId);
                }
            }
        });
    }

    public void b(final String instanceId) {
        if (!ready.remove(instanceId)) {
            w.b(instanceId, new b_2("No ads to show"));
            return;
        }
        // Nothing is shown: opened, succeeded and closed arrive together, whereas ironSource
        // reports closed only once the user dismisses the ad.
        Listeners.post(new Runnable() {
            public void run() {
                w.d.b(instanceId);
                w.d.d(instanceId);
                w.d.c(instanceId);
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
