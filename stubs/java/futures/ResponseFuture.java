// Stand-in for Guava's ListenableFuture under a second renamed name: a futures.ListenableResponse.
package futures;

public interface ResponseFuture extends ListenableResponse {
}
