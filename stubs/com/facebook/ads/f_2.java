/* Stand-in for the Audience Network SDK's banner view: a is its controller, a() destroys it and
 * takes it out of its layout. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.a_2;

public final class f_2 extends View {
    public final a_2 a;
    private c_2 listener = null;

    public f_2(Context context, String placementId, AdSize adSize) {
        super(context);
        a = new a_2(context, placementId, null, com.facebook.ads.internal.r.b_2.BANNER, null, null);
        a.a(new a_2.Callback() {
            @Override
            public void onLoaded() {
                listener.a();
            }

            @Override
            public void onError(b_2 error) {
                listener.a(error);
            }
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a() {
        a.a(true);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
