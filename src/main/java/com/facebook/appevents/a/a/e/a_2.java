/*
 * Loads and shows a demand-only interstitial through the object returned by s.a(), with
 * placementId as the instance id for every SDK call. load() runs only when shouldLoad() allows,
 * and it calls b.a(instanceId) only once flags i and j both hold. isReady() needs both the base
 * readiness and s.a().c(placementId). show() goes ahead only when isReady() is true: it resolves a
 * placement, reports blocked or failed attempts through e.d or e.b, and otherwise records the
 * placement on b before calling b.b(instanceId).
 */
package com.facebook.appevents.a.a.e;

import android.text.TextUtils;

import com.ironsource.c.b.d_2;
import com.ironsource.c.e.i;
import com.ironsource.c.h.e_2;
import com.ironsource.c.h.h;
import com.ironsource.c.o;
import com.ironsource.c.s;

import org.json.JSONObject;

/**
 * Demand-only interstitial adapter; every SDK call here is keyed by the instance id, placementId.
 */
public final class a_2 extends com.facebook.appevents.ads.adapters.AdAdapter {
    
    @Override
    public final void load() {
        // beforeLoad() follows the load attempt on all three paths: rejected by a guard, thrown, or
        // handed to b.
        if (shouldLoad()) {
            String instanceId = placementId;
            /* ironSource Code `:: Start */
            s ironSource = s.a();
            String str = "loadISDemandOnlyInterstitial(" + instanceId + ")";
            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, str, 1);
            try {
                // The guards are checked in order, so a false i is reported before j is looked at.
                // Either guard only logs through d.a, so no load is requested and no failure
                // callback is raised.
                if (!ironSource.i) {
                    ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "Interstitial was initialized in mediation mode. Use loadInterstitial instead", 3);
                } else if (!ironSource.j) {
                    ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "init() must be called before loadInterstitial()", 3);
                } else {
                    ironSource.b.a(instanceId);
                }
            } catch (Throwable e) {
                // Throwable is caught so that nothing from the SDK, Errors included, leaves load();
                // it is only logged.
                ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, str, e);
            }
            /* ironSource Code `:: End */
            beforeLoad();
        }
    }
    
    @Override
    public final boolean isReady() {
        // The check short-circuits: s.a().c is queried only when the base readiness holds.
        if (super.isReady()) {
            String adUnitId = placementId;
            if (s.a().c(adUnitId)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void show() {
        if (isReady()) {
            // beforeShow() runs before the show attempt, so it has run even if the show then fails.
            beforeShow();
            String instanceId = placementId;
            /* ironSource Code `:: Start */
            s ironSource = s.a();
            String str = "showISDemandOnlyInterstitial(" + instanceId + ")";
            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, str, 1);
            try {
                // A false i only logs. A false j() sends the init message through e.b for this
                // instance id. A placement is resolved only when both checks pass.
                if (!ironSource.i) {
                    ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "Interstitial was initialized in mediation mode. Use showInterstitial instead", 3);
                } else if (!ironSource.j()) {
                    ironSource.e.b(instanceId, e_2.a("showISDemandOnlyInterstitial can't be called before the Interstitial ad unit initialization completed successfully", "Interstitial"));
                } else {
                    // The default placement h is read first. When it is null, b.b(instanceId) is
                    // never reached, and neither e.b nor e.d is called.
                    i placement = ironSource.f.c.b.h;
                    if (placement != null) {
                        String placementName = placement.b;
                        // For instance "int1" and a default placement named "Home", this gives
                        // "showISDemandOnlyInterstitial(int1 , Home)". A null name gives
                        // "showISDemandOnlyInterstitial(int1)".
                        String placementStr = new StringBuilder("showISDemandOnlyInterstitial(").append(instanceId).append(placementName == null ? ")" : " , " + placementName + ")").toString();
                        ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, placementStr, 1);
                        try {
                            if (!ironSource.i) {
                                ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "Interstitial was initialized in mediation mode. Use showInterstitial instead", 3);
                            } else if (!ironSource.j()) {
                                ironSource.e.b(instanceId, e_2.a("showISDemandOnlyInterstitial can't be called before the Interstitial ad unit initialization completed successfully", "Interstitial"));
                            } else {
                                // The lookup uses the default placement's own name.
                                // requestedPlacement is null only when a(placementName) finds no
                                // match, and then the fallback below returns to h.
                                i requestedPlacement = ironSource.f.c.b.a(placementName);
                                i placement2 = null;
                                // Resolve the requested placement, falling back to the default one
                                placementLookup:
                                {
                                    if (requestedPlacement == null) {
                                        ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "Placement is not valid, please make sure you are using the right placements, using the default placement.", 3);
                                        requestedPlacement = ironSource.f.c.b.h;
                                        if (requestedPlacement == null) {
                                            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, "Default placement was not found, please make sure you are using the right placements.", 3);
                                            break placementLookup;
                                        }
                                    }
                                    // A non-empty message from s.a(name, status) blocks the show:
                                    // the placement is stored on e.h_3, the message goes to e.d,
                                    // and placement2 stays null. An empty message lets the
                                    // placement through.
                                    int placementStatus = ironSource.f(requestedPlacement.b);
                                    String statusMessage = s.a(requestedPlacement.b, placementStatus);
                                    if (!TextUtils.isEmpty(statusMessage)) {
                                        ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, statusMessage, 1);
                                        ironSource.e.h_3 = requestedPlacement;
                                        ironSource.e.d(e_2.c("Interstitial", statusMessage));
                                    } else {
                                        placement2 = requestedPlacement;
                                    }
                                }
                                if (placement2 != null) {
                                    // The event with code 2100 and the h.a(true) data is submitted
                                    // before the placement is recorded on b.
                                    JSONObject data = h.a(true);
                                    com.ironsource.b.b_2 bVar = new com.ironsource.b.b_2(2100, data);
                                    d_2.d().a(bVar);
                                    o oVar = ironSource.b;
                                    // z always receives the placement, but w.h_3 is written only
                                    // when v is false.
                                    oVar.z = placement2;
                                    if (!oVar.v) {
                                        oVar.w.h_3 = placement2;
                                    }
                                    ironSource.b.b(instanceId);
                                }
                            }
                        } catch (Exception e) {
                            ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, placementStr, e);
                            ironSource.e.b(instanceId, e_2.a("showISDemandOnlyInterstitial can't be called before the Interstitial ad unit initialization completed successfully", "Interstitial"));
                        }
                    }
                }
            } catch (Exception e3) {
                ironSource.d.a(com.ironsource.c.d.c_2.a_2.API, str, e3);
                ironSource.e.b(instanceId, e_2.a("showISDemandOnlyInterstitial can't be called before the Interstitial ad unit initialization completed successfully", "Interstitial"));
            }
            /* ironSource Code `:: End */
        } else {
            // When not ready, the caller sees onAdClosed() without beforeShow() and without any
            // SDK call.
            onAdClosed();
        }
    }
}
