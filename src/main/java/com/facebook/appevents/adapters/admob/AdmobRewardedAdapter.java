/*
 * Holds the platform's single AdMob rewarded video instance and routes its listener events to the
 * per-placement adapters in the inherited adapters map. loadRewardedAd creates the instance and
 * its listener on the first call, and AdmobSharedRewardedAdapter calls it before each load. Load
 * results go to the adapter named by placementId; playback events go to the one named by
 * showingPlacementId. The rewarded flag carries reward state from onRewarded or
 * onRewardedVideoCompleted to the close event, which then reports either onRewardEarned or
 * onAdClosed.
 */
package com.facebook.appevents.adapters.admob;

import android.app.Activity;

import com.common.storage.StatsStore;
import com.facebook.appevents.ads.adapters.AdAdapter;
import com.facebook.appevents.ads.adapters.AdPlatformAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Platform-level holder of the one rewarded video instance. Its listener sends load events to
 * the adapter in `adapters` keyed by placementId, and show events to the one keyed by
 * showingPlacementId, at that moment.
 */
public final class AdmobRewardedAdapter extends AdPlatformAdapter {

    /**
     * The shared adapter sets this before each load. Load events that arrive after it changes go to
     * the new placement.
     */
    String placementId = "";

    /** The placement whose ad is on screen, set before each show; the show's events go to it. */
    String showingPlacementId = "";

    /**
     * 获取激励广告是否正确获得奖励的标志位
     */
    boolean rewarded = false;

    /**
     * Created by loadRewardedAd, so it stays null until the first load, and pause, resume and
     * destroy skip it until then.
     */
    RewardedVideoAd rewardedVideoAd = null;

    @Override
    public void initialize(Activity activity, int adPlatform, String idList) {
        super.initialize(activity, adPlatform, idList);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(activity, idList);

        new StringBuilder("int_adPlatform:").append(adPlatform).append(",idList:").append(idList);
        StatsStore.log();
    }


    /**
     * Only the first call fetches the instance and attaches the listener; later calls do nothing,
     * so callers may call it before every load.
     */
    public void loadRewardedAd() {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    if (adapters.containsKey(placementId)) {
                        adapters.get(placementId).onAdLoaded();
                    }
                }

                @Override
                public void onRewardedVideoAdOpened() {

                }

                @Override
                public void onRewardedVideoStarted() {
                    // Playback start is reported to the placement set before show, not to the one
                    // that last loaded.
                    if (adapters.containsKey(showingPlacementId)) {
                        adapters.get(showingPlacementId).onAdShown();
                    }
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    if (adapters.containsKey(showingPlacementId)) {
                        // A rewarded video ends with onRewardEarned instead of onAdClosed, so the
                        // adapter receives exactly one of the two per close.
                        if (rewarded){
                            adapters.get(showingPlacementId).onRewardEarned();

                        } else {
                            adapters.get(showingPlacementId).onAdClosed();

                        }
                    }
                    // Reset after every close, even when no adapter matches, so one reward never
                    // carries into the next video.
                    rewarded = false;
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {

                    // Only sets the flag; the reward is reported later, when the video closes.
                    rewarded = true;
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    if (adapters.containsKey(showingPlacementId)) {
                        adapters.get(showingPlacementId).onAdClicked();
                        adapters.get(showingPlacementId).onAdShown();
                    }
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    // Kept before the retries below point placementId at another placement.
                    String failedId = placementId;

                    // Retries run only while no video is loaded, and they run before onAdFailed
                    // below, so they see each adapter's status as it was before this failure is
                    // reported.
                    if (!rewardedVideoAd.isLoaded()){
                        reloadFailedAds();
                    }

                    if (adapters.containsKey(failedId)) {
                        String errorMsg;

                        // No-fill gets a text label; any other code is shown as its number, so
                        // code 1 gives 【1】.
                        if (i == AdRequest.ERROR_CODE_NO_FILL) {
                            errorMsg = "【No Fill】";
                        } else {
                            errorMsg = "【" + i + "】";
                        }
                        adapters.get(failedId).onAdFailed(errorMsg);
                    }
                }

                @Override
                public void onRewardedVideoCompleted() {

                    // Completion also counts as rewarded, so a video watched to the end closes
                    // with onRewardEarned even if onRewarded never fired.
                    rewarded = true;
                }
            });
        }
    }

    public void reloadFailedAds() {

        // Goes through every registered placement and calls reload only on those whose status
        // equals the Failed code; the rest are left alone.
        for (String placement : adapters.keySet()) {
            AdAdapter adAdapter = adapters.get(placement);
            if (adAdapter.getStatus() == AdAdapter.State.Failed.code) {
                adAdapter.reload();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(activity);
        }
    }

}
