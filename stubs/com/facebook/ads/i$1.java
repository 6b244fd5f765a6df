/* Stand-in for the Audience Network SDK: the controller's callback for an interstitial i. */
package com.facebook.ads;

import com.facebook.ads.internal.a_2;

public final class i$1 extends a_2.Callback {
    private final i ad;

    public i$1(i ad) {
        this.ad = ad;
    }

    @Override
    public void onLoaded() {
        ad.e = true;
        ad.g.a();
    }

    @Override
    public void onError(b_2 error) {
        ad.g.a(error);
    }

    @Override
    public void onShown() {
        ad.f = true;
        ad.g.d();
        ad.g.c();
    }

    @Override
    public void onClosed() {
        ad.f = false;
        ad.g.e();
    }
}
