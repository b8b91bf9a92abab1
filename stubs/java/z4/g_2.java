// Stand-in for the Cast framework's NotificationOptions (shrunk name): the activity the media notification opens.
package z4;

public class g_2 {
    public final String targetActivityClassName;

    public g_2(String targetActivityClassName) {
        this.targetActivityClassName = targetActivityClassName;
    }
}
