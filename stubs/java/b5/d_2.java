// Stand-in for Cast's device status (shrunk name): a volume, b mute, c active input, d application metadata, e standby state, f equalizer settings, g volume step.
package b5;

public final class d_2 {
    public double a;
    public boolean b;
    public int c;
    public x4.d_2 d;
    public int e;
    public x4.x f;
    public double g;
}
