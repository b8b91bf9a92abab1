// Stand-in for AndroidX Activity's merged Runnable (shrunk name): kind 4 closes the SQLite plugin's connections (MainActivity.onDestroy); the other kinds come with their issues.
package androidx.activity;

import com.getcapacitor.community.database.sqlite.CapacitorSQLitePlugin;

public final class o_2 implements Runnable {
    public final int a;
    public final Object b;

    public o_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 4:
                ((CapacitorSQLitePlugin) this.b).closeAllConnections();
                return;
            default:
                throw new UnsupportedOperationException("o_2 kind " + this.a + " not written yet");
        }
    }
}
