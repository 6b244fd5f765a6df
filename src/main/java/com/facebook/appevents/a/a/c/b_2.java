/*
 * Runs one Chartboost interstitial placement on top of the SDK that the sibling a_2 starts.
 * initialize picks the starting state from the static a_2.sdkInitialized. load either asks
 * Chartboost to cache the placement or, while the SDK is still starting, defers with
 * loadWhenInitialized. Results come back through the a_2 delegate to the adapters entry stored
 * under the matching location. show and showWithScale call Chartboost only when isReady holds;
 * otherwise they report onAdClosed at once.
 */
package com.facebook.appevents.a.a.c;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.common.storage.StatsStore;

import org.cocos2dx.lib.R;

public final class b_2 extends com.facebook.appevents.ads.adapters.AdAdapter {

    @Override
    public void initialize(Activity activity, String placementId, String idList, int adPlatform) {
        // a_2.sdkInitialized is read only here, so the state chosen now does not follow later
        // changes of the flag.
        super.initialize(activity, placementId, idList, adPlatform);
        //修改状态
        if(a_2.sdkInitialized){
            state = State.Inited;
        }else{
            state = State.Initing;//已处理，等待初始化完毕
        }
    }

    @Override
    public void load() {
        // A request made while still Initing is not sent. It calls loadWhenInitialized() instead.
        if (shouldLoad()) {
            beforeLoad();

            new StringBuilder("chartboost请求广告adId:").append(placementId);
            StatsStore.log();
            Chartboost.cacheInterstitial(placementId);
        }else if(state == State.Initing){
            new StringBuilder("chartboost请求广告adId:失败，等待超时_key:").append(idList).append(",lastState:").append(state);
            StatsStore.log();
            loadWhenInitialized();
        }
    }

    @Override
    public boolean isReady() {
        // Ready when canShow() holds and Chartboost reports a cached interstitial for placementId.
        return canShow() && Chartboost.hasInterstitial(placementId);
    }

    @Override
    public void show() {
        if(isReady()){
            beforeShow();

            Chartboost.showInterstitial(placementId);
        }else {
            // With no cached interstitial, no show is attempted and onAdClosed is reported
            // straight away.
            onAdClosed();
        }
    }

    @Override
    public void showWithScale(final float scale) {
        if(isReady()){
            beforeShow();

            Chartboost.showInterstitial(placementId);

            // The first threshold that scale reaches wins, stepping down by 250 from 3250. For
            // example, 2600 fails 3250, 3000 and 2750 and matches 2500, giving R.anim.in2500.
            // Anything below 1250, including negatives and NaN, gets R.anim.in1000.
            final int animId = scale >= 3250 ? R.anim.in3250 : scale >= 3000 ? R.anim.in3000 : scale >= 2750 ? R.anim.in2750 : scale >= 2500 ? R.anim.in2500 : scale >= 2250 ? R.anim.in2250 : scale >= 2000 ? R.anim.in2000 : scale >= 1750 ? R.anim.in1750 : scale >= 1500 ? R.anim.in1500 : scale >= 1250 ? R.anim.in1250 : R.anim.in1000;
            // The override comes right after showInterstitial, pairing the chosen enter animation
            // with R.anim.out.
            activity.overridePendingTransition(animId, R.anim.out);
        }else {
            onAdClosed();
        }
    }
}
