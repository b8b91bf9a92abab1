// Stand-in for the Cast framework's CastMediaOptions (shrunk name): the media intent receiver's class name and the notification options that the framework stand-in reads.
package z4;

public class a_2 {
    public final String mediaIntentReceiverClassName;
    public final String expandedControllerActivityClassName;
    public final g_2 notificationOptions;
    public final boolean disableRemoteControlNotification;
    public final boolean mediaSessionEnabled;

    public a_2(String mediaIntentReceiverClassName, String expandedControllerActivityClassName, String imagePickerClassName, g_2 notificationOptions,
            boolean disableRemoteControlNotification, boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.notificationOptions = notificationOptions;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }
}
