/*
 * Loads and shows a demand-only rewarded video through the object returned by s.a(), with
 * placementId as the instance id. load() never issues a request; it reports the current result of
 * s.a().b(placementId), which is the same check isReady() adds to the base readiness. show()
 * checks flags h_3 and i() and then resolves a placement. Blocked placements are reported through
 * e.e and failures through e.a_. Otherwise it records an event and calls a.a(instanceId, name).
 */
package com.facebook.appevents.a.a.e;

import android.text.TextUtils;

import com.ironsource.c.b.g;
import com.ironsource.c.e.l;
import com.ironsource.c.h.e_2;
import com.ironsource.c.h.h;
import com.ironsource.c.s;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Demand-only rewarded-video adapter; SDK calls are keyed by the instance id, placementId.
 */
public final class c_2 extends com.facebook.appevents.ads.adapters.AdAdapter {

    @Override
    public final void load() {
        String instanceId = placementId;
        // No load request is made: availability is checked at once and answered with onAdLoaded()
        // or onAdFailed("").
        if (s.a().b(instanceId)) {
            onAdLoaded();
        } else {
            onAdFailed("");
        }
    }

    @Override
    public final boolean isReady() {
        // The check short-circuits: b(placementId) is queried only when the base readiness holds.
        if (super.isReady()) {
            String instanceId = placementId;
            if (s.a().b(instanceId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void show() {
        if (isReady()) {
            // beforeShow() runs before the show attempt, even if the show then fails.
            beforeShow();
            String instanceId = placementId;
            /* ironSource Code `:: Start */
            s ironSource = s.a();
            String str = "showISDemandOnlyRewardedVideo(" + instanceId + ")";
            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, str, 1);
            try {
                // A false h_3 only logs, while a false i() sends the init message through e.a_ for
                // this instance id.
                if (!ironSource.h_3) {
                    ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "Rewarded Video was initialized in mediation mode. Use showRewardedVideo instead", 3);
                } else if (!ironSource.i()) {
                    ironSource.e.a_(instanceId, e_2.a("showISDemandOnlyRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully", "Rewarded Video"));
                } else {
                    // When the default placement h is null, a.a is never reached, and neither e.a_
                    // nor e.e is called.
                    l placement = ironSource.f.c.a.h;
                    if (placement != null) {
                        String placementName = placement.b;
                        String placementStr = new StringBuilder("showISDemandOnlyRewardedVideo(").append(instanceId).append(placementName == null ? ")" : " , " + placementName + ")").toString();
                        ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, placementStr, 1);
                        try {
                            if (!ironSource.h_3) {
                                ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "Rewarded Video was initialized in mediation mode. Use showRewardedVideo instead", 3);
                            } else if (!ironSource.i()) {
                                ironSource.e.a_(instanceId, e_2.a("showISDemandOnlyRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully", "Rewarded Video"));
                            } else {
                                // The lookup uses the default placement's own name, and a miss
                                // falls back to h again.
                                l requestedPlacement = ironSource.f.c.a.a(placementName);
                                l placement2 = null;
                                // Resolve the requested placement, falling back to the default one
                                placementLookup:
                                {
                                    if (requestedPlacement == null) {
                                        ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "Placement is not valid, please make sure you are using the right placements, using the default placement.", 3);
                                        requestedPlacement = ironSource.f.c.a.h;
                                        if (requestedPlacement == null) {
                                            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "Default placement was not found, please make sure you are using the right placements.", 3);
                                            break placementLookup;
                                        }
                                    }
                                    // The status is computed from g_3, the activity that
                                    // b_2.onResume() stores. A non-empty message blocks the show
                                    // and goes to e.e, but unlike the interstitial path no
                                    // placement is stored on e.h_3.
                                    int placementStatus = com.ironsource.c.h.b_2.b(ironSource.g_3, requestedPlacement);
                                    String statusMessage = s.a(requestedPlacement.b, placementStatus);
                                    if (!TextUtils.isEmpty(statusMessage)) {
                                        ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, statusMessage, 1);
                                        ironSource.e.e(e_2.c("Rewarded Video", statusMessage));
                                    } else {
                                        placement2 = requestedPlacement;
                                    }
                                }
                                if (placement2 != null) {
                                    JSONObject data = h.a(true);
                                    try {
                                        // For a placement named "Home" the data gains
                                        // "placement":"Home". If put throws, the trace is printed
                                        // and the event with code 2 is still sent without that
                                        // key.
                                        data.put("placement", placement2.b);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    com.ironsource.b.b_2 bVar = new com.ironsource.b.b_2(2, data);
                                    g.d().a(bVar);
                                    // z is set before a(instanceId, name), so the placement is
                                    // recorded before the show call begins.
                                    ironSource.a.z = placement2;
                                    ironSource.a.a(instanceId, placement2.b);
                                }
                            }
                        } catch (Exception e) {
                            // Both catch blocks send the same init message through e.a_, whatever
                            // the actual exception.
                            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, placementStr, e);
                            ironSource.e.a_(instanceId, e_2.a("showISDemandOnlyRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully", "Rewarded Video"));
                        }
                    }
                }
            } catch (Exception e2) {
                ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, str, e2);
                ironSource.e.a_(instanceId, e_2.a("showISDemandOnlyRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully", "Rewarded Video"));
            }
            /* ironSource Code `:: End */
        } else {
            // When not ready, the caller sees onAdClosed() without beforeShow() and without any
            // SDK call.
            onAdClosed();
        }
    }
}
