// Stand-in for a shrunk multi-kind Runnable (Media3 lambdas): kind 26 tells an audio sink listener (an h1.n_2) that its track was released.
package a1;

public final class f_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public f_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public void run() {
        ((h1.n_2) this.b).a((androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig) this.c);
    }
}
