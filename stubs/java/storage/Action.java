// Stand-in for a shrunk multi-kind action (renamed): perform runs it.
package storage;

public abstract class Action implements Runnable {
    public void perform() {
        run();
    }
}
