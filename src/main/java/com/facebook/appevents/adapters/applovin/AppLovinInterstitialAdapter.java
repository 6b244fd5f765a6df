/*
 * Loads and shows AppLovin interstitials for one placement, and only when AppLovinPlatformAdapter
 * reports the platform initialized. initialize creates adController and registers two callback
 * objects on it. load passes placementId and a callback to the SDK, and that callback stores the
 * returned ad in loadedAd. show passes loadedAd to adController. Every callback compares the
 * event's ad with loadedAd by reference and calls onAdShown, onAdClosed or onAdClicked only on a
 * match, so events for other ads are only logged.
 */
package com.facebook.appevents.adapters.applovin;

import android.app.Activity;

import com.applovin.adview.e_2;
import com.applovin.adview.f_2;
import com.applovin.d.d_2;
import com.applovin.d.n;
import com.common.storage.StatsStore;
import com.facebook.appevents.ads.adapters.AdAdapter;

public final class AppLovinInterstitialAdapter extends AdAdapter {

    /**
     * 用于指定加载的广告
     */
    com.applovin.d.a_2 loadedAd = null;

    private n sdk = null;

    private f_2 adController = null;

    @Override
    public void initialize(Activity activity, String placementId, String idList, int adPlatform) {
        super.initialize(activity, placementId, idList, adPlatform);
        // When the platform is not initialized, initialize returns early and adController stays
        // null, so a later load fails at once.
        if (!AppLovinPlatformAdapter.isInitialized()) {
            StatsStore.log();
            return;
        }
        new StringBuilder("init:").append(this.placementId);
        StatsStore.log();
        adController = e_2.a(n.c(activity), activity);

        adController.a(new com.applovin.d.c_2() {
            @Override
            public void a_(com.applovin.d.a_2 appLovinAd) {

                // The reference check ties the event to this placement's current ad; a stale or
                // foreign ad is only logged.
                if (loadedAd == appLovinAd) {
                    new StringBuilder("adHidden_true:").append(AppLovinInterstitialAdapter.this.placementId);
                    StatsStore.log();
                    onAdClosed();
                } else {
                    new StringBuilder("adHidden_false:").append(AppLovinInterstitialAdapter.this.placementId);
                    StatsStore.log();
                }

            }

            @Override
            public void b(com.applovin.d.a_2 appLovinAd) {

                if (loadedAd == appLovinAd) {
                    new StringBuilder("adDisplayed_true:").append(AppLovinInterstitialAdapter.this.placementId);
                    StatsStore.log();
                    onAdShown();
                } else {
                    new StringBuilder("adDisplayed_false:").append(AppLovinInterstitialAdapter.this.placementId);
                    StatsStore.log();
                }
            }
        });

        adController.a(new com.applovin.d.b_2() {
            @Override
            public void a(com.applovin.d.a_2 appLovinAd) {
                if (loadedAd == appLovinAd) {
                    new StringBuilder("adClicked_true:").append(AppLovinInterstitialAdapter.this.placementId);
                    StatsStore.log();
                    // A click is reported as a click followed by a show.
                    onAdClicked();
                    onAdShown();
                } else {
                    new StringBuilder("adClicked_false:").append(AppLovinInterstitialAdapter.this.placementId);
                    StatsStore.log();
                }
            }
        });
    }

    @Override
    public void load() {
        // The controller is missing too when the platform only started after initialize.
        if (!AppLovinPlatformAdapter.isInitialized() || adController == null) {
            StatsStore.log();
            loadedAd = null;
            // Reported as a failure with the current state in the message, so callers waiting on
            // the load still get a result.
            onAdFailed("errorState:" + state);
            return;
        }
        new StringBuilder("preload:").append(placementId).append(",state:").append(state);
        StatsStore.log();

        if (shouldLoad()) {
            new StringBuilder("onSdkAdStartLoading:").append(state);
            StatsStore.log();
            beforeLoad();
            // Cleared before the new request so isReady stays false until the new ad arrives.
            loadedAd = null;
            n.c(activity).n().a(placementId, new d_2() {
                @Override
                public void a(com.applovin.d.a_2 appLovinAd) {
                    loadedAd = appLovinAd;
                    onAdLoaded();
                    new StringBuilder("adReceived:").append(placementId);
                    StatsStore.log();
                }

                @Override
                public void a(int error) {
                    loadedAd = null;
                    onAdFailed(String.valueOf(error));
                    new StringBuilder("failedToReceiveAd:").append(placementId).append(",error:").append(error);
                    StatsStore.log();
                }
            });
        } else {
            // When shouldLoad declines, nothing is requested and no callback fires.
            new StringBuilder("onSdkAdLoadError:").append(placementId).append(",state:").append(state);
            StatsStore.log();
        }
    }

    @Override
    public boolean isReady() {
        new StringBuilder("isReady:").append(placementId).append(",state:").append(state);
        StatsStore.log();
        // Ready needs both canShow and a stored ad; show uses this same check as its gate.
        return this.canShow() && loadedAd != null;
    }

    @Override
    public void show() {
        if (isReady()) {
            new StringBuilder("show_onSdkAdShowing:").append(placementId).append(",state:").append(state);
            StatsStore.log();
            beforeShow();
            adController.a(loadedAd);
        } else {
            new StringBuilder("show_onSdkAdClosed:").append(placementId).append(",state:").append(state);
            StatsStore.log();
            // An ad that cannot be shown ends with onAdClosed so callers can continue.
            this.onAdClosed();
        }
    }
}
