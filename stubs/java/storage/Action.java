// Stand-in for a shrunk multi-kind action (renamed): perform runs it; kind 23 (RevenueCat's main-thread dispatch) hands the callback to its completion.
package storage;

public class Action implements Runnable {
    public final int kind;
    public final Object callback;
    public final completion.Completion completion;

    public Action(int kind, org.apache.cordova.b_2 callback, completion.Completion completion) {
        this.kind = kind;
        this.callback = callback;
        this.completion = completion;
    }

    @Override
    public void run() {
        this.completion.invoke(this.callback);
    }

    public void perform() {
        run();
    }
}
