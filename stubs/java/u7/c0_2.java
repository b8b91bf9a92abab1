// Stand-in for RevenueCat's LogIntent (shrunk name): an interface over the one enum logging.LogIntent, whose constant this is.
package u7;

public interface c0_2 {
    c0_2 GOOGLE_ERROR = logging.LogIntent.GOOGLE_ERROR;

    int ordinal();
}
