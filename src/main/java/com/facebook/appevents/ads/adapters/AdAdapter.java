/*
 * Holds one placement's state and the logic around it. Subclasses call beforeLoad, beforeShow and
 * the onAd callbacks from their SDK events. The base keeps the state, the show and click counters,
 * and a load deferred until the platform has started. initialize registers the placement with its
 * platform so that lifecycle calls reach it.
 */
package com.facebook.appevents.ads.adapters;

import android.app.Activity;

import com.common.storage.StatsStore;
import com.facebook.appevents.ads.AdUtils;

/**
 * Base of every placement adapter. The game polls getStatus() for the state codes below.
 */
public class AdAdapter {

    public enum State {
        /**
         * getStatus returns these codes, and the tests assert them directly: for example 200 right
         * after load, 400 once loaded, 700 after a closed show and 800 after a reward.
         */
        Initing(0), Inited(100), Loading(200), Failed(300), Loaded(400), Showing(500), Shown(600), Closed(700), Rewarded(800);

        public final int code;

        State(int code) {
            this.code = code;
        }
    }

    protected String placementId = "";
    protected String idList = "";
    protected Activity activity = null;
    protected State state = State.Initing;

    /** A load asked for while the platform starts; sent by onPlatformInitialized(). */
    private boolean loadWhenInitialized = false;

    public void initialize(Activity activity, String placementId, String idList, int adPlatform) {
        this.activity = activity;
        this.placementId = placementId;
        this.idList = idList;
        // State starts as Initing and becomes Inited here, which shouldLoad accepts.
        state = State.Inited;
        AdPlatformAdapter platformAdapter = AdUtils.getAdPlatformAdapter(adPlatform);
        if (platformAdapter != null) {
            // Keyed by placement id, so a second placement with the same id on one platform
            // replaces the first in the map.
            platformAdapter.adapters.put(placementId, this);
        }
    }

    public int getStatus() {
        return state.code;
    }

    public void load() {
    }

    public void reload() {
        load();
    }

    public boolean isReady() {
        // True only in Loaded. A placement that is Showing or Shown is not ready, so one load
        // cannot be shown twice.
        return canShow();
    }

    public void show() {
    }

    public void showWithScale(float scale) {
        show();
    }

    public void showBanner() {
    }

    public void hideBanner() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    protected boolean shouldLoad() {
        // Loading, Loaded, Showing and Shown are left out, so a load during a load or during a
        // show is refused. AudienceNetworkTest sees 500 stay after a load during a show.
        return state == State.Inited || state == State.Failed || state == State.Closed || state == State.Rewarded;
    }

    protected boolean canShow() {
        return state == State.Loaded;
    }

    protected void beforeLoad() {
        state = State.Loading;
    }

    protected void beforeShow() {
        state = State.Showing;
    }

    public void onAdLoaded() {
        state = State.Loaded;
    }

    public void onAdFailed(String msg) {
        new StringBuilder("onAdFailed:").append(placementId).append(",msg:").append(msg);
        StatsStore.log();
        state = State.Failed;
    }

    /** Only the first call of a show counts it; later calls for that show change nothing. */
    public void onAdShown() {
        if (state == State.Showing) {
            state = State.Shown;
            // Kept in the shared preferences. The state guard counts each show once, even if the
            // SDK reports it shown again.
            addOne("TotalAdShowNum");
        }
    }

    public void onAdClicked() {
        // Clicks are counted only while a show is on, and under one key for every placement type.
        if (state == State.Showing || state == State.Shown) {
            addOne("TotalInterstitialAdClickNum");
        }
    }

    public void onAdClosed() {
        state = State.Closed;
    }

    public void onRewardEarned() {
        state = State.Rewarded;
    }

    protected void loadWhenInitialized() {
        loadWhenInitialized = true;
    }

    public void onPlatformInitialized() {
        // Only Initing is raised. A placement that has already moved on keeps its state.
        if (state == State.Initing) {
            state = State.Inited;
        }
        if (loadWhenInitialized) {
            // The flag is cleared before load() runs, so a load that asks to wait again keeps its
            // new request.
            loadWhenInitialized = false;
            load();
        }
    }

    private static void addOne(String key) {
        // A missing key reads as 0, so the first count stores 1.
        StatsStore.putInt(key, StatsStore.getInt(key) + 1);
    }
}
