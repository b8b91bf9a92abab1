// Stand-in for Media3's DefaultAudioSink statics (shrunk name): k0 the lock of the release executor l0, m0 the releases pending on it.
package h1;

import java.util.concurrent.ExecutorService;

public final class e0_2 {
    public static final Object k0 = new Object();
    public static ExecutorService l0;
    public static int m0;

    private e0_2() {
    }
}
