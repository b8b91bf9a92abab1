// Stand-in for Media3 UI's layout-manager follow-up task (shrunk name): kind 1 re-applies the minimal mode, kind 2 re-fits the overflow; the layout here needs neither.
package i3;

public final class s_2 implements Runnable {
    public final w_2 layoutManager;
    public final int kind;

    public s_2(w_2 layoutManager, int kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
