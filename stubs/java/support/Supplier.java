// Stand-in for RevenueCat hybrid's pending result (renamed): its error listener, and the value it completes with.
package support;

public class Supplier {
    public Object listener;
    public Object value;
    public boolean completed;

    public void complete(Object value) {
        this.value = value;
        this.completed = true;
    }
}
