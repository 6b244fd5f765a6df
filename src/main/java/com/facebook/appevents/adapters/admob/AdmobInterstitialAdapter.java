/*
 * Loads and shows AdMob interstitials, creating the InterstitialAd on the first load with the
 * inherited placementId as its ad unit. Listener events map onto the AdAdapter callbacks. load
 * requests an ad only when shouldLoad allows it. Both show methods fall back to onAdClosed when
 * canShow refuses. showWithScale picks an entry animation from a scale threshold instead of the
 * fixed fade that show uses.
 */
package com.facebook.appevents.adapters.admob;

import com.facebook.appevents.ads.AdTestConfig;
import com.facebook.appevents.ads.adapters.AdAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.R;

public final class AdmobInterstitialAdapter extends AdAdapter {

    /**
     * Null until the first load; both show methods use it once canShow passes, so a load must come
     * first.
     */
    private InterstitialAd interstitialAd = null;

    @Override
    public void load() {
        super.load();
        // The listener is attached only once, so repeated loads reuse the same object and the same
        // callbacks.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(placementId);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdmobInterstitialAdapter.this.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    AdmobInterstitialAdapter.this.onAdFailed(String.valueOf(errorCode));
                }

                // Leaving the app is reported as a click and then as a show.
                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    AdmobInterstitialAdapter.this.onAdClicked();
                    AdmobInterstitialAdapter.this.onAdShown();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdmobInterstitialAdapter.this.onAdLoaded();
                }

                // Opening reports the show before the base handler runs.
                @Override
                public void onAdOpened() {
                    AdmobInterstitialAdapter.this.onAdShown();
                    super.onAdOpened();
                }
            });
        }

        if (shouldLoad()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            for (String testId : AdTestConfig.getTestDeviceIds()) {
                builder.addTestDevice(testId);
            }
            beforeLoad();
            interstitialAd.loadAd(builder.build());
        }
    }

    @Override
    public void show() {
        super.show();
        if (canShow()) {
            beforeShow();
            interstitialAd.show();
            // Replaces the activity's transition with a fade in and a fade out.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            // When the ad cannot be shown, the caller still gets onAdClosed, so flows that wait
            // for the ad to end can continue.
            onAdClosed();
        }
    }

    /**
     * Unlike show, this method does not call the base class's show.
     */
    @Override
    public void showWithScale(float scale) {
        if (canShow()) {
            beforeShow();
            interstitialAd.show();
            int animId;
            // Thresholds are checked from the largest down, so scale gets the highest step not
            // above it: 2600 gives in2500, 3400 gives in3250, and anything under 1250, including 0
            // or negative values, gives in1000.
            if (scale >= 3250.0F) {
                animId = R.anim.in3250;
            } else if (scale >= 3000.0F) {
                animId = R.anim.in3000;
            } else if (scale >= 2750.0F) {
                animId = R.anim.in2750;
            } else if (scale >= 2500.0F) {
                animId = R.anim.in2500;
            } else if (scale >= 2250.0F) {
                animId = R.anim.in2250;
            } else if (scale >= 2000.0F) {
                animId = R.anim.in2000;
            } else if (scale >= 1750.0F) {
                animId = R.anim.in1750;
            } else if (scale >= 1500.0F) {
                animId = R.anim.in1500;
            } else if (scale >= 1250.0F) {
                animId = R.anim.in1250;
            } else {
                animId = R.anim.in1000;
            }
            // The exit animation is the same out resource for every scale.
            activity.overridePendingTransition(
                    animId,
                    R.anim.out);
        } else {
            onAdClosed();
        }
    }
}
