/*
 * Loads and shows full-screen ads of type i, keeping only the latest instance in f. load runs only
 * when shouldLoad() allows. It discards the previous instance and wires a listener k whose
 * callbacks go to the AdAdapter base. It then calls beforeLoad and drives the request directly
 * through the instance's fields: it refuses while the instance's f is set, replaces the object in
 * its d field with a new com.facebook.ads.internal.a_2, and starts it. show and showWithScale call
 * beforeShow and f.a() only when an instance exists and canShow() holds; otherwise they report
 * onAdClosed.
 */
package com.facebook.appevents.a.a.d;

import android.util.DisplayMetrics;

import com.common.storage.StatsStore;
import com.facebook.ads.i;
import com.facebook.ads.i$1;
import com.facebook.ads.k;

import java.util.EnumSet;

import org.cocos2dx.lib.R;

public final class b_2 extends com.facebook.appevents.ads.adapters.AdAdapter {

    //facebook插页广告
    private i f = null;

    @Override
    public void load() {
        new StringBuilder("facebookBug_preload_lastState:").append(state);
        StatsStore.log();
        if (shouldLoad()) {

            StatsStore.log();

            //销毁旧interstitialAd
            if (f != null) {
                // The old instance's d gets a(true) and is nulled before f is dropped; the reload
                // step further down passes false instead.
                i interstitialAd = f;
                if (interstitialAd.d != null) {
                    interstitialAd.d.a(true);
                    interstitialAd.d = null;
                }
                f = null;
            }

            //保存新创建interstitialAd
            f = new i(activity, placementId);
            // Callbacks map one to one onto the base: a(error) to onAdFailed, a() to onAdLoaded,
            // b() to onAdClicked, e() to onAdClosed and d() to onAdShown, while c() does nothing.
            // For example, an error with k = 7 and l = "x" gives the text "【7】x".
            f.g = new k() {

                //****************InterstitialAdListener*******************//

                @Override
                public void a(com.facebook.ads.b_2 adError) {
                    b_2.this.onAdFailed("【" + adError.k + "】" + adError.l);
                }

                /**
                 * 广告成功加载时调用。
                 */
                @Override
                public void a() {
                    b_2.this.onAdLoaded();
                }

                @Override
                public void c() {

                }

                @Override
                public void b() {
                    b_2.this.onAdClicked();
                }

                /**
                 * 关闭全屏广告时调用
                 */
                @Override
                public void e() {
                    b_2.this.onAdClosed();
                }

                @Override
                public void d() {
                    b_2.this.onAdShown();
                }

            };

            // beforeLoad() runs before the request, so the state is loading when callbacks arrive.
            beforeLoad();//设置loading标记

            i interstitialAd = f;
            EnumSet<com.facebook.ads.g> cacheFlags = com.facebook.ads.g.e;
            // e on the instance is reset to false on every load, before the showing check.
            interstitialAd.e = false;
            //正在展示时不能加载
            if (interstitialAd.f) {
                com.facebook.ads.internal.s.d.a_2.a(interstitialAd.b, "api", com.facebook.ads.internal.s.d.b_2.f,
                        new com.facebook.ads.internal.r.d_2(com.facebook.ads.internal.r.a_2.NO_ADAPTER_ON_LOAD,
                                "Interstitial load called while showing interstitial."));
                if (interstitialAd.g != null) {
                    interstitialAd.g.a(new com.facebook.ads.b_2(com.facebook.ads.internal.r.a_2.LOAD_CALLED_WHILE_SHOWING_AD.B,
                            com.facebook.ads.internal.r.a_2.LOAD_CALLED_WHILE_SHOWING_AD.C));
                }
                return;
            }
            //销毁当前加载对象后重新请求
            if (interstitialAd.d != null) {
                interstitialAd.d.a(false);
                interstitialAd.d = null;
            }
            // Display metrics from the resources of the instance's b field are turned into the
            // constructor's size-like third argument through com.facebook.ads.internal.r.i.a.
            DisplayMetrics displayMetrics = interstitialAd.b.getResources().getDisplayMetrics();
            interstitialAd.d = new com.facebook.ads.internal.a_2(interstitialAd.b, interstitialAd.c,
                    com.facebook.ads.internal.r.i.a(displayMetrics),
                    com.facebook.ads.internal.r.b_2.INTERSTITIAL, com.facebook.ads.internal.r.g.INTERSTITIAL, i.a,
                    cacheFlags);
            // The i$1 callback is attached before b() starts the request, so the request begins
            // with its callback already in place.
            interstitialAd.d.a(new i$1(interstitialAd));
            interstitialAd.d.b();

        } else {
            StatsStore.log();
        }
    }

    @Override
    public void show() {
        // Unlike showWithScale, this path calls super.show() first, whether or not the ad is then
        // shown.
        super.show();
        // Shows only when an instance exists and canShow() holds; otherwise onAdClosed() runs.
        if (f!=null && canShow()) {
            //开始展示
            beforeShow();
            f.a();
            // Plain platform fade animations are used here, while showWithScale picks an enter
            // animation by scale.
            activity.overridePendingTransition(
                    android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        }
        onAdClosed();
    }

    @Override
    public void showWithScale(final float scale) {
        if (f!=null && canShow()) {
            //开始展示
            beforeShow();
            f.a();
            // Same thresholds as elsewhere: a scale of exactly 1250 matches 1250 and gives
            // R.anim.in1250, while 1249 falls through to R.anim.in1000.
            final int animId = scale >= 3250 ? R.anim.in3250 : scale >= 3000 ? R.anim.in3000 : scale >= 2750 ? R.anim.in2750 : scale >= 2500 ? R.anim.in2500 : scale >= 2250 ? R.anim.in2250 : scale >= 2000 ? R.anim.in2000 : scale >= 1750 ? R.anim.in1750 : scale >= 1500 ? R.anim.in1500 : scale >= 1250 ? R.anim.in1250 : R.anim.in1000;
            activity.overridePendingTransition(animId, R.anim.out);
            return;
        }
        // Reached when there is no instance or canShow() is false, so the caller still gets a
        // close event.
        onAdClosed();
    }
}
