/* Stand-in for the Audience Network SDK: the controller's callback for a rewarded video q. */
package com.facebook.ads;

import com.facebook.ads.internal.a_2;

public final class q$1 extends a_2.Callback {
    private final q ad;

    public q$1(q ad) {
        this.ad = ad;
    }

    @Override
    public void onLoaded() {
        ad.d = true;
        ad.e.a();
    }

    @Override
    public void onError(b_2 error) {
        ad.e.a(error);
    }

    @Override
    public void onShown() {
        ad.e.c();
    }

    @Override
    public void onCompleted() {
        ad.e.d();
    }

    @Override
    public void onClosed() {
        ad.e.e();
    }
}
