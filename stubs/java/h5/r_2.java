// Stand-in for a Play services Preconditions helper (shrunk name): e is checkNotNull, b checkMainThread.
package h5;

public final class r_2 {
    private r_2() {
    }

    /** checkMainThread: the Cast calls that follow run on the main thread only. */
    public static void b() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    public static Object e(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
