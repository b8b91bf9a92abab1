/*
 * Groups platform calls that need newer Android API levels: the "relais_cast" notification builder
 * and channel, a picture-in-picture params builder, and receiver registration with flags.
 */
package app.player.events;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.obverel.mystiktv.relais.ServiceRelais;
import com.revenuecat.purchases.amazon.purchasing.ProxyAmazonBillingActivity;

public abstract class CompatHelper {

    public static Notification.Builder createNotificationBuilder(ServiceRelais context) {
        // The channel id has to match the one createNotificationChannel creates, or the
        // notification has no channel.
        return new Notification.Builder(context, "relais_cast");
    }

    public static NotificationChannel createNotificationChannel(String name) {
        return new NotificationChannel("relais_cast", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static PictureInPictureParams.Builder createPictureInPictureBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void noOp() {}

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler, int i) {
        // No permission is required of senders; the flags in i are passed through unchanged.
        context.registerReceiver(receiver, filter, null, handler, i);
    }

    public static void registerBillingReceiver(ProxyAmazonBillingActivity context, c1.u_2 receiver, IntentFilter filter) {
        // Flag 2 is Context.RECEIVER_EXPORTED.
        context.registerReceiver(receiver, filter, 2);
    }
}
