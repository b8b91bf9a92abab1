// Stand-in for a shrunk library result callback (renamed): onResult receives one result, onError a failure.
package app.concurrent;

public interface DataSink {
    void onResult(Object result);

    void onError(Throwable error);
}
