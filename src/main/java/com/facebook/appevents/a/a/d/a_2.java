/*
 * Places ad views of type f_2, built with the placement id and AdLayoutUtils' Facebook size, in a
 * bottom-aligned container laid over the activity content. Their load, failure and click events go
 * to the AdAdapter base. initialize builds the two nested layouts once and hides them, and it must
 * run before load, which adds each new view to the inner layout i. Two slots rotate: f holds the
 * newest view and g_3 the one before it, and a() is called on g_3 when the newest succeeds.
 * showBanner and hideBanner only toggle the outer layout.
 */
package com.facebook.appevents.a.a.d;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.storage.StatsStore;
import com.facebook.ads.b_2;
import com.facebook.ads.c_2;
import com.facebook.ads.f_2;

public final class a_2 extends com.facebook.appevents.ads.adapters.AdAdapter {

    //banner管理变量
    private LinearLayout h;//控制可见性的布局
    /**
     * h fills the screen; i sits inside it and holds every view that load adds.
     */
    private LinearLayout i;//可见性布局中的最底部的布局
    f_2 f = null;
    f_2 g_3 = null;

    /**
     * 初始化
     *
     * @param activity      上下文
     */
    @Override
    public void initialize(Activity activity,String placementId,String idList,int adPlatform) {
        super.initialize(activity, placementId, idList, adPlatform);
        //初始化布局容器
        this.h = new LinearLayout(activity);
        this.h.setGravity(Gravity.BOTTOM);
        this.i = new LinearLayout(activity);
        this.i.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The inner layout spans the width and wraps its height. The bottom margin from
        // AdLayoutUtils keeps it off the bottom edge.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置底部margin的像素
        params.setMargins(0, 0, 0, com.facebook.appevents.ads.layout.AdLayoutUtils.getBannerBottomMargin());
        this.i.setLayoutParams(params);
        this.h.addView(this.i);
        // The full-screen holder overlays the activity content. It is hidden at once so nothing
        // shows before showBanner().
        activity.addContentView(
                this.h,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        //在此处也需要进行容器布局的隐藏
        this.hideBanner();
    }

    /**
     *
     * Description:预加载新的广告，新广告加载完成后销毁旧的广告
     */
    @Override
    public void load() {
        //记录日志
        StatsStore.log();
        super.load();
        //开始预加载广告
        beforeLoad();
        //保留旧的广告，再加载新的广告
        // An old banner still kept from an earlier load is destroyed before g_3 takes the next.
        if (g_3 != null) {
            g_3.a();
        }
        // Slot rotation: after three loads A, B and C, a() has been called on A, g_3 holds B and f
        // holds C. When C succeeds, a() is called on B and g_3 becomes null.
        g_3 = f;
        f = new f_2(this.activity, this.placementId, com.facebook.appevents.ads.layout.AdLayoutUtils.getFacebookAdSize());
        // The callbacks below act on this banner, not on whichever one f or g_3 holds later.
        final f_2 banner = f;
        f.setScaleX(com.facebook.appevents.ads.layout.AdLayoutUtils.getBannerScale());
        f.setScaleY(com.facebook.appevents.ads.layout.AdLayoutUtils.getBannerScale());
        f.setAdListener(new c_2() {

            @Override
            public void a(b_2 adError) {
                //预加载广告失败
                new StringBuilder("facebook_onError(").append(adError.k).append(")").append(adError.l);
                StatsStore.log();
                a_2.this.onAdFailed("banner(" + adError.k + ")" + adError.l);
                //失败后销毁广告
                if(a_2.this.f==banner){
                    a_2.this.f.a();
                    a_2.this.f = null;
                }

            }

            @Override
            public void a() {
                //预加载广告成功
                StatsStore.log();
                a_2.this.onAdLoaded();
                //加载完成后把之前的广告销毁
                if (a_2.this.g_3 != null && a_2.this.g_3 != banner) {
                    a_2.this.g_3.a();
                    a_2.this.g_3 = null;
                }
            }

            @Override
            public void c() {
                StatsStore.log();

            }

            @Override
            public void b() {
                StatsStore.log();
                a_2.this.onAdClicked();
                // A click is also reported as a show, so each click produces onAdClicked followed
                // by onAdShown.
                a_2.this.onAdShown();
            }

        });
        // The view is attached to i before its request starts.
        this.i.addView(f);
        f.a.b();//请求广告
    }

    @Override
    public void showBanner() {
        super.showBanner();
        // Only the outer layout h changes visibility; the views inside i are not touched.
        this.h.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBanner() {
        super.hideBanner();
        this.h.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        //在这里销毁所有广告
        if(f!=null){
            f.a();
            f = null;
        }
        if(g_3!=null){
            g_3.a();
            g_3 = null;
        }

        // The base onDestroy runs only after both slots have had a() called and been set to null.
        super.onDestroy();
    }
}
