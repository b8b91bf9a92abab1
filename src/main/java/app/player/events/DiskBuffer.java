/*
 * Shared state for disk-backed buffering of one playback. It holds the upstream factory, the
 * read-write file tampon-lecture.bin in the cache directory, a ring cursor bounded by maxBytes,
 * the transfer listeners and the single current session. Data sources and sessions coordinate
 * through lock.
 */
package app.player.events;

import androidx.media3.common.C;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DiskBuffer {
    public final e1.g_2 upstream;
    public final int delaySeconds;
    public final PluginFunction listener;
    public final Object lock;
    public final File file;
    public final RandomAccessFile accessFile;
    public final RingBufferCursor index;
    public double minRate;

    /** Lecture courante, une seule à la fois. */
    public BufferSession session;
    public final ArrayList listeners;
    public final kotlin.collections.ArrayDeque timeSource;
    /**
     * Volatile so it can be read without the lock; it starts at Long.MIN_VALUE + 1.
     */
    public volatile long dureeMs;
    /**
     * When set, opening a data source fails with "tampon libéré".
     */
    public boolean closed;

    public DiskBuffer(File cacheDir, e1.g_2 upstream, int delaySeconds, long maxBytes, PluginFunction listener) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(upstream, "amont");
        this.upstream = upstream;
        this.delaySeconds = delaySeconds;
        this.listener = listener;
        this.dureeMs = C.TIME_UNSET;
        this.lock = new Object();

        this.file = new File(cacheDir, "tampon-lecture.bin");
        // Mode "rw" creates the file when it is missing and throws FileNotFoundException when it
        // cannot be opened.
        this.accessFile = new RandomAccessFile(file, "rw");
        this.index = new RingBufferCursor(maxBytes, new z3.i(18, this));

        this.listeners = new ArrayList();
        this.timeSource = new kotlin.collections.ArrayDeque();
    }
}
