package com.facebook.appevents.a.a.c;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.common.stats.StatsStore;

import org.cocos2dx.lib.R;

public final class b_2 extends com.facebook.appevents.a.a.a_2 {

    @Override
    public void a(Activity d_, String s1, String s2, int int_adPlatform) {
        super.a(d_, s1, s2, int_adPlatform);
        //修改状态
        if(a_2.e){
            // This reads the static flag of c.a_2. It starts as true, so before any SDK start this
            // also gives Inited. It is false only between startWithAppId and didInitialize.
            e = com.facebook.appevents.a.a.a_2.a_3.Inited;
        }else{
            e = com.facebook.appevents.a.a.a_2.a_3.Initing;//已处理，等待初始化完毕
        }
    }

    @Override
    public void b() {
        // A request made while still Initing is not sent. It calls r() instead.
        if (m()) {
            o();

            new StringBuilder("chartboost请求广告adId:").append(a);
            StatsStore.record();
            Chartboost.cacheInterstitial(a);
        }else if(e == com.facebook.appevents.a.a.a_2.a_3.Initing){
            new StringBuilder("chartboost请求广告adId:失败，等待超时_key:").append(b).append(",lastState:").append(e);
            StatsStore.record();
            r();
        }
    }

    @Override
    public boolean c() {
        // Ready only when n() holds and Chartboost reports a cached interstitial for location a.
        return n() && Chartboost.hasInterstitial(a);
    }

    @Override
    public void f() {
        if(c()){
            s();

            Chartboost.showInterstitial(a);
        }else {
            t();
        }
    }

    @Override
    public void a(final float fl_percent) {
        if(c()){
            s();

            Chartboost.showInterstitial(a);

            // Thresholds are tested from the top. For example, 2600 picks in2500, and anything
            // below 1250, including negatives, picks in1000.
            final int res_id = fl_percent >= 3250 ? R.anim.in3250 : fl_percent >= 3000 ? R.anim.in3000 : fl_percent >= 2750 ? R.anim.in2750 : fl_percent >= 2500 ? R.anim.in2500 : fl_percent >= 2250 ? R.anim.in2250 : fl_percent >= 2000 ? R.anim.in2000 : fl_percent >= 1750 ? R.anim.in1750 : fl_percent >= 1500 ? R.anim.in1500 : fl_percent >= 1250 ? R.anim.in1250 : R.anim.in1000;
            d.overridePendingTransition(res_id, R.anim.out);
        }else {
            t();
        }
    }
}
