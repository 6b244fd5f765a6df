/*
 * Loads and shows AppLovin rewarded videos for one placement. load fails at once unless
 * AppLovinPlatformAdapter reports the platform initialized, creates rewardedAd for placementId on
 * first use, and turns load error codes into readable failure messages. show plays only when
 * isReady passes and rewardedAd.a.a() returns true. It reports the show before playback and maps
 * the playback callbacks onto onRewardEarned, onAdFailed or a click; otherwise it ends with
 * onAdClosed.
 */
package com.facebook.appevents.adapters.applovin;

import android.app.Activity;

import com.applovin.a.c.af;
import com.applovin.adview.d_2;
import com.applovin.d.e_2;
import com.applovin.d.n;
import com.facebook.appevents.ads.adapters.AdAdapter;
import com.common.storage.StatsStore;

import java.util.Map;

public final class AppLovinRewardedAdapter extends AdAdapter {

    /**
     * Created on the first load that passes the platform check and reused after that.
     */
    d_2 rewardedAd = null;

    @Override
    public void load() {

        if (!AppLovinPlatformAdapter.isInitialized()) {
            StatsStore.log();
            onAdFailed("errorState:" + state);
            return;
        }

        if (rewardedAd == null) {
            rewardedAd = new d_2(placementId, n.c(activity));
        }

        if (shouldLoad()) {
            beforeLoad();
            rewardedAd.a.a(new com.applovin.d.d_2() {
                @Override
                public void a(com.applovin.d.a_2 appLovinAd) {
                    onAdLoaded();
                }

                @Override
                public void a(int errorCode) {
                    // Known codes append a name, so -7 gives "error_code = INVALID_ZONE"; an
                    // unknown code such as 5 appends a fixed prefix and then 5.
                    String extra = "error_code = ";
                    switch (errorCode) {
                        case -103:
                            extra += "NO_NETWORK";
                            break;
                        case -102:
                            extra += "FETCH_AD_TIMEOUT";
                            break;
                        case -22:
                            extra += "SDK_DISABLED";
                            break;
                        case -8:
                            extra += "INVALID_AD_TOKEN";
                            break;
                        case -7:
                            extra += "INVALID_ZONE";
                            break;
                        case -6:
                            extra += "UNABLE_TO_RENDER_AD";
                            break;
                        case -1:
                            extra += "UNSPECIFIED_ERROR";
                            break;
                        case 204:
                            extra += "NO_FILL";
                            break;
                        default:
                            String stringBuilder = "\u672a\u77e5 : " +
                                    errorCode;
                            extra += stringBuilder;
                            break;
                    }
                    onAdFailed(extra);
                }
            });

        }
    }

    @Override
    public void show() {

        if (isReady() && rewardedAd != null && rewardedAd.a.a()) {
            beforeShow();
            // onAdShown is reported before playback starts, not from an SDK callback.
            onAdShown();
            Activity curActivity = activity;

            af rewardedAdImpl = rewardedAd.a;
            rewardedAdImpl.d = null;
            rewardedAdImpl.a(curActivity, new e_2() {
                @Override
                public void a(com.applovin.d.a_2 appLovinAd, int errorCode) {
                    // Each of the three rejection paths reports onAdFailed with its own message
                    // rather than onAdClosed.
                    logEvent("validationRequestFailed", "");
                    onAdFailed("play_error_code_" + errorCode);
                }

                @Override
                public void b(com.applovin.d.a_2 appLovinAd, Map<String, String> map) {
                    onAdFailed("Reward_Over_Quota");
                }

                @Override
                public void c(com.applovin.d.a_2 appLovinAd, Map<String, String> map) {
                    logEvent("userRewardRejected", "");
                    onAdFailed("Reward_Rejected");
                }

                @Override
                public void a() {
                    logEvent("userDeclinedToViewAd", "");
                    // The callback logged as a decline is reported as a click followed by a show.
                    onAdClicked();
                    onAdShown();
                }

                @Override
                public void a(com.applovin.d.a_2 appLovinAd, Map<String, String> map) {
                    logEvent("userRewardVerified", map.toString());
                    // A verified reward is the only path to onRewardEarned; this class never
                    // reports onAdClosed after a video has played.
                    onRewardEarned();
                }
            });
        } else {
            // When the ad is not ready, onAdClosed is reported so callers waiting on the ad can
            // continue.
            onAdClosed();
        }
    }

    private static void logEvent(String event, String params) {
        new StringBuilder("AdAdapterVideoApplovin ").append(event).append(" ").append(params);
    }
}
