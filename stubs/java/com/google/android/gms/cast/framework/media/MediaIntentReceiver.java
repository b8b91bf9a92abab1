// Stand-in for the Cast framework's MediaIntentReceiver (its real name, as the manifest and the options name it): the media notification's stop action ends the current Cast session and stops the receiver application.
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MediaIntentReceiver extends BroadcastReceiver {
    public static final String ACTION_STOP_CASTING = "com.google.android.gms.cast.framework.action.STOP_CASTING";

    @Override
    public void onReceive(Context context, Intent intent) {
        y4.b_2 castContext = y4.b_2.getSharedInstance();
        if (castContext != null && ACTION_STOP_CASTING.equals(intent.getAction())) castContext.c.endCurrentSession(true);
    }
}
