// Stand-in for a RevenueCat pending-request counter (renamed).
package counters;

public class PendingCounter {
    public int count;

    public synchronized void setCount(int count) {
        this.count = count;
    }
}
