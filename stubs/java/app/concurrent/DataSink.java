// Stand-in for a shrunk library result callback (renamed): onResult receives one result.
package app.concurrent;

public interface DataSink {
    void onResult(Object result);
}
