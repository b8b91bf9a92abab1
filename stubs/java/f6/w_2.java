// Stand-in for Guava's ListenableFuture under a third renamed name (shrunk): a futures.ListenableResponse.
package f6;

public interface w_2 extends futures.ListenableResponse {
}
