/*
 * Connects the SDK's demand-only callbacks to this platform's adapters and passes Activity
 * lifecycle events on to the SDK. initialize() builds one rewarded listener and one interstitial
 * listener and assigns them to e.b and e.d. Each listener is assigned before the q.a call for its
 * ad unit. Each callback logs through StatsStore, and when its instance id is a key in adapters it
 * calls that adapter's load, fail, show, close, reward or click method. onResume() and onPause()
 * push this.activity into each SDK component that is non-null.
 */
package com.facebook.appevents.a.a.e;

import android.app.Activity;

import com.common.storage.StatsStore;
import com.ironsource.c.ab;
import com.ironsource.c.e.l;
import com.ironsource.c.f.e_2;
import com.ironsource.c.f.f_2;
import com.ironsource.c.i;
import com.ironsource.c.j;
import com.ironsource.c.q;
import com.ironsource.c.s;
import com.ironsource.c.w;
import com.ironsource.c.y;
import com.ironsource.c.z;

/**
 * Installs the demand-only rewarded and interstitial listeners on the shared SDK instance and
 * forwards Activity resume and pause to it. Callbacks reach an adapter only if its instance id is
 * a key in adapters; other ids are ignored.
 */
public final class b_2 extends com.facebook.appevents.ads.adapters.AdPlatformAdapter {
    /**
     * A single flag serves all rewarded instance ids rather than one per id. A reward reported for
     * id A followed by a close for id B therefore delivers onRewardEarned() to B. It starts false,
     * so a close with no earlier reward goes to onAdClosed().
     */
    boolean e = false;
    
    @Override
    public final void initialize(Activity activity, int id, String appKey) {
        // super.initialize runs first, before either listener is created or q.a is called.
        super.initialize(activity, id, appKey);
        f_2 rewardedListener = new f_2() {
            @Override
            public final void a_(String instanceId) {
                StatsStore.log();
            }

            @Override
            public final void b_(String instanceId) {
                StatsStore.log();
                if (b_2.this.adapters.containsKey(instanceId)) {
                    // e selects onRewardEarned() over onAdClosed() for this close.
                    if (b_2.this.e) {
                        b_2.this.adapters.get(instanceId).onRewardEarned();
                    } else {
                        b_2.this.adapters.get(instanceId).onAdClosed();
                    }
                    // The reset happens only for known ids: a close for an unknown id leaves e
                    // set for the next close.
                    b_2.this.e = false;
                }
            }

            @Override
            public final void a(String instanceId, boolean available) {
                new StringBuilder("onRewardedVideoAvailabilityChanged:").append(instanceId).append(",b:").append(available);
                StatsStore.log();
                // true goes to onAdLoaded(). false goes to onAdFailed("") with an empty string, not
                // an error code.
                if (available) {
                    if (b_2.this.adapters.containsKey(instanceId)) {
                        b_2.this.adapters.get(instanceId).onAdLoaded();
                    }
                } else {
                    if (b_2.this.adapters.containsKey(instanceId)) {
                        b_2.this.adapters.get(instanceId).onAdFailed("");
                    }
                }
            }

            @Override
            public final void a(String instanceId, l placement) {
                // This must fire before b_ for the same show, or the close goes to onAdClosed().
                b_2.this.e = true;
                StatsStore.log();
            }

            // A show failure is only logged, so this path neither fails nor closes the adapter.
            @Override
            public final void a_(String instanceId, com.ironsource.c.d.b_2 error) {
                new StringBuilder("onRewardedVideoAdShowFailed:").append(instanceId).append(",ironSourceError:").append(error);
                StatsStore.log();
            }

            @Override
            public final void b(String instanceId, l placement) {
                StatsStore.log();
                if (b_2.this.adapters.containsKey(instanceId)) {
                    b_2.this.adapters.get(instanceId).onAdClicked();
                }
            }
        };
        s ironSource = s.a();
        // The rewarded listener is assigned to e.b before q.a is called with REWARDED_VIDEO. The
        // interstitial listener below follows the same order with e.d and INTERSTITIAL.
        ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener)", 1);
        ironSource.e.b = rewardedListener;
        q.a(activity, appKey, q.a_2.REWARDED_VIDEO);
        e_2 interstitialListener = new e_2() {
            @Override
            public final void a(String instanceId) {
                StatsStore.log();
                if (b_2.this.adapters.containsKey(instanceId)) {
                    b_2.this.adapters.get(instanceId).onAdLoaded();
                }
            }

            @Override
            public final void a(String instanceId, com.ironsource.c.d.b_2 ironSourceError) {
                new StringBuilder("onInterstitialAdLoadFailed:").append(instanceId).append(",ironSourceError:").append(ironSourceError.a);
                StatsStore.log();
                if (b_2.this.adapters.containsKey(instanceId)) {
                    // The adapter receives the error's a field as its failure argument.
                    b_2.this.adapters.get(instanceId).onAdFailed(ironSourceError.a);
                }
            }

            @Override
            public final void b(String instanceId) {
                StatsStore.log();
                if (b_2.this.adapters.containsKey(instanceId)) {
                    b_2.this.adapters.get(instanceId).onAdShown();
                }
            }

            @Override
            public final void c(String instanceId) {
                StatsStore.log();
                if (b_2.this.adapters.containsKey(instanceId)) {
                    b_2.this.adapters.get(instanceId).onAdClosed();
                }
            }

            // Both d(String) and b(String, error) are only logged and reach no adapter.
            @Override
            public final void d(String instanceId) {
                StatsStore.log();
            }

            @Override
            public final void b(String instanceId, com.ironsource.c.d.b_2 ironSourceError) {
                StatsStore.log();
            }

            @Override
            public final void e(String instanceId) {
                StatsStore.log();
                if (b_2.this.adapters.containsKey(instanceId)) {
                    b_2.this.adapters.get(instanceId).onAdClicked();
                }
            }
        };
        ironSource = s.a();
        ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener)", 1);
        ironSource.e.d = interstitialListener;
        StatsStore.log();
        q.a(activity, appKey, q.a_2.INTERSTITIAL);
    }
    
    @Override
    public final void onResume() {
        // g_3 is set to the activity before anything else, even when the activity is null, while l
        // and m keep their stored activity in that case. c_2.show() later reads g_3 to compute the
        // placement status.
        super.onResume();
        Activity activity = this.activity;
        s ironSource = s.a();
        // A single try covers every forward, so a Throwable from one component skips all the
        // components after it, and the error is only logged.
        try {
            ironSource.g_3 = activity;
            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "onResume()", 1);
            if (ironSource.a != null) {
                ironSource.a.a(activity);
            }
            if (ironSource.b != null) {
                ironSource.b.a(activity);
            }
            if (ironSource.c != null) {
                i holder = ironSource.c;
                // The lock on holder.c is held while d is set and the list is walked. Other code
                // that synchronizes on the same list waits until every non-null entry has received
                // onResume.
                synchronized (holder.c) {
                    holder.d = true;
                    for (j holderItem : holder.c) {
                        if (holderItem.a != null) {
                            holderItem.a.onResume(activity);
                        }
                    }
                }
            }
            if (ironSource.l != null) {
                z instanceManager = ironSource.l;
                // With a null activity the stored g_3 is kept, but each instance still receives
                // the null activity through a(activity).
                synchronized (instanceManager.a) {
                    if (activity != null) {
                        instanceManager.g_3 = activity;
                    }
                    for (ab instance : instanceManager.a.values()) {
                        instance.a(activity);
                    }
                }
            }
            if (ironSource.m != null) {
                w adUnitManager = ironSource.m;
                synchronized (adUnitManager.a) {
                    if (activity != null) {
                        adUnitManager.e = activity;
                    }
                    for (y unit : adUnitManager.a.values()) {
                        unit.a(activity);
                    }
                }
            }
        } catch (Throwable error) {
            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "onResume()", error);
        }
    }
    
    @Override
    public final void onPause() {
        // Mirrors onResume, calling b(activity) instead of a(activity), and leaves g_3 and the
        // stored activities of l and m unchanged.
        super.onPause();
        Activity activity = this.activity;
        s ironSource = s.a();
        try {
            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "onPause()", 1);
            if (ironSource.a != null) {
                ironSource.a.b(activity);
            }
            if (ironSource.b != null) {
                ironSource.b.b(activity);
            }
            if (ironSource.c != null) {
                i holder = ironSource.c;
                synchronized (holder.c) {
                    // d becomes false under the same lock that onResume holds when setting it to
                    // true.
                    holder.d = false;
                    for (j holderItem : holder.c) {
                        if (holderItem.a != null) {
                            holderItem.a.onPause(activity);
                        }
                    }
                }
            }
            if (ironSource.l != null) {
                z instanceManager = ironSource.l;
                synchronized (instanceManager.a) {
                    for (ab instance : instanceManager.a.values()) {
                        instance.b(activity);
                    }
                }
            }
            if (ironSource.m != null) {
                w adUnitManager = ironSource.m;
                synchronized (adUnitManager.a) {
                    for (y unit : adUnitManager.a.values()) {
                        unit.b(activity);
                    }
                }
            }
        } catch (Throwable error) {
            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "onPause()", error);
        }
    }
}
