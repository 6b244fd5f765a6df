/*
 * Forwards every broadcast this receiver gets to LoginTracker.attach with the receiver's context.
 * The intent is never read, so any action that reaches it makes the same call.
 */
package a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixmevel.tracker.LoginTracker;

/**
 * Registered by LoginTracker.init for CONNECTIVITY_CHANGE: a changed network may let the daily
 * report through.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LoginTracker.attach(context);
    }
}
