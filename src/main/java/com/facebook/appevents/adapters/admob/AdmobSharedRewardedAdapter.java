/*
 * Per-placement rewarded adapter that shares the single AdmobRewardedAdapter held by the platform
 * registry at index 0. Before loading, it sets the shared adapter's placementId to its own
 * placementId; before showing, it sets showingPlacementId the same way. That way the shared
 * listener reports results back to this placement. With no shared adapter, load and show do
 * nothing beyond the base class.
 */
package com.facebook.appevents.adapters.admob;

import android.app.Activity;

import com.facebook.appevents.ads.AdTestConfig;
import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ads.adapters.AdAdapter;
import com.facebook.appevents.ads.adapters.AdPlatformAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class AdmobSharedRewardedAdapter extends AdAdapter {

    /**
     * Stays null when no platform adapter is registered at index 0; the cast throws
     * ClassCastException if that adapter is of another type.
     */
    AdmobRewardedAdapter rewardedAdapter = null;
    @Override
    public void initialize(Activity activity, String placementId, String idList, int adPlatform) {
        super.initialize(activity, placementId, idList, adPlatform);
        AdPlatformAdapter adPlatformAdapter = AdUtils.getAdPlatformAdapter(0);
        if (adPlatformAdapter != null) {
            AdmobRewardedAdapter rewardedAdapter = (AdmobRewardedAdapter) adPlatformAdapter;
            if (rewardedAdapter != null) {
               this.rewardedAdapter = rewardedAdapter;
            }
        }
    }

    @Override
    public void load() {
        super.load();
        if (rewardedAdapter == null){
            return;
        }
        // Makes sure the shared listener exists before any request, even when shouldLoad then
        // declines.
        rewardedAdapter.loadRewardedAd();
        if (shouldLoad()) {
            // Set before loadAd so load callbacks route here; a later load by another placement
            // redirects them.
            rewardedAdapter.placementId = placementId;
            AdRequest.Builder builder = new AdRequest.Builder();
            for (String testId : AdTestConfig.getTestDeviceIds()) {
                builder.addTestDevice(testId);
            }
            beforeLoad();
            RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            rewardedVideoAd.loadAd(placementId,
                    builder.build());
        }
    }

    @Override
    public void show() {
        super.show();
        if (rewardedAdapter == null){
            return;
        }
        if (canShow()) {
            rewardedAdapter.showingPlacementId = placementId;
            beforeShow();
            RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            rewardedVideoAd.show();
            // Right after the show call, placements in the Failed state are reloaded through the
            // shared adapter.
            rewardedAdapter.reloadFailedAds();
        } else {
            onAdClosed();
        }
    }
}
