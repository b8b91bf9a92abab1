// Stand-in for a shrunk multi-kind task (renamed): holds its kind and owner; the kind run here has no work outside its library.
package work;

public class LogTask implements Runnable {
    public final int kind;
    public final androidx.biometric.u_2 owner;

    public LogTask(int kind, androidx.biometric.u_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
