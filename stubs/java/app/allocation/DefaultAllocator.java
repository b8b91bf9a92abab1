// Stand-in for Media3's DefaultAllocator (renamed): holds the real allocator (trimOnReset, 64 KiB segments).
package app.allocation;

public final class DefaultAllocator {
    public final androidx.media3.exoplayer.upstream.DefaultAllocator allocator = new androidx.media3.exoplayer.upstream.DefaultAllocator(true, 65536);
}
