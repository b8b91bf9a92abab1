// Stand-in for RevenueCat's request queue (renamed): enqueue takes one request.
package sink;

public interface ItemSink {
    void enqueue(requests.ServiceRequest request);
}
