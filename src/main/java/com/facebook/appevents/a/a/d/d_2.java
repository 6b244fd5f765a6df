/*
 * Runs one reward ad of type q per load, kept in g_3, and turns its listener calls into AdAdapter
 * base events. The boolean f carries the reward between load and the listener: load resets it, the
 * listener's d() sets it, and e() then reports onRewardEarned if it is set or onAdClosed if not.
 * load builds the request through q's fields directly. show plays only while q.d is true and
 * clears it afterwards, so each play needs d set true again.
 */
package com.facebook.appevents.a.a.d;

import com.common.storage.StatsStore;
import com.facebook.ads.internal.r.f_2;
import com.facebook.ads.internal.r.h;
import com.facebook.ads.q;
import com.facebook.ads.q$1;
import com.facebook.ads.t;

public final class d_2 extends com.facebook.appevents.ads.adapters.AdAdapter {

    private q g_3 = null;//激励视频实例变量

    /**
     * 预加载广告
     */
    @Override
    public void load() {
        new StringBuilder("bugAdVideo_preload:").append(shouldLoad()).append("，state:").append(state);
        StatsStore.log();
        if (shouldLoad()) {
            //销毁旧的激励视频广告
            if (g_3 != null) {
                // The previous instance gets a(true) before the slot is replaced.
                g_3.a(true);
                g_3 = null;
            }

            //保存新的广告对象
            g_3 = new q(activity, placementId);
            g_3.e = new t() {

                @Override
                public void c() {
                    d_2.this.onAdShown();
                }

                @Override
                public void a() {
                    //广告缓存加载完毕
                    d_2.this.onAdLoaded();
                }

                @Override
                public void e() {
                    //关闭广告
                    if (d_2.this.f) {
                        d_2.this.onRewardEarned();
                    } else {
                        d_2.this.onAdClosed();
                    }
                }

                @Override
                public void d() {

                    // Only this callback sets f. It stays true until the next load resets it, so a
                    // second e() before a reload would again report onRewardEarned.
                    d_2.this.f = true;
                }

                @Override
                public void a(com.facebook.ads.b_2 adError) {
                    //广告加载时失败
                    d_2.this.onAdFailed("【" + adError.k + "】" + adError.l);
                }

                @Override
                public void b() {
                    d_2.this.onAdClicked();
                    d_2.this.onAdShown();
                }

            };

            //重置奖励标记
            f = false;

            // f is reset before beforeLoad and before the request, so a reward from the previous
            // ad cannot carry over into this one.
            beforeLoad();

            q rewardedAd = g_3;
            // Any exception while building or starting the request becomes a listener error
            // a(com.facebook.ads.b_2.e), which reaches onAdFailed through the listener set above.
            try {
                rewardedAd.a(false);
                // d stays false here, and show() refuses to show while d is false.
                rewardedAd.d = false;
                rewardedAd.c = new com.facebook.ads.internal.a_2(rewardedAd.a, rewardedAd.b, h.REWARDED_VIDEO,
                        com.facebook.ads.internal.r.b_2.REWARDED_VIDEO, com.facebook.ads.internal.r.g.INTERSTITIAL,
                        f_2.ADS);
                rewardedAd.c.b = false;
                rewardedAd.c.a(new q$1(rewardedAd));
                rewardedAd.c.b();
            } catch (Exception e) {
                if (rewardedAd.e != null) {
                    rewardedAd.e.a(com.facebook.ads.b_2.e);
                }
            }
            StatsStore.log();
        }
    }

    @Override
    public void show() {
        if (canShow()) {
            //开始展示
            beforeShow();

            q rewardedAd = this.g_3;
            //未加载完成时回调错误
            if (!rewardedAd.d) {
                if (rewardedAd.e != null) {
                    rewardedAd.e.a(com.facebook.ads.b_2.e);
                }
                return;
            }

            rewardedAd.c.c = -1;
            rewardedAd.c.c();
            // After showing, d is cleared, so a second show() without a new load reports an error
            // instead of showing again.
            rewardedAd.d = false;

        } else {
            onAdClosed();
        }
    }

    /**
     * Package-visible reward flag, written by load and by the listener's d(), and read by e().
     */
    boolean f = false;
}
