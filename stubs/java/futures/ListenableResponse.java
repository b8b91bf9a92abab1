// Stand-in for Guava's ListenableFuture (renamed): a future that runs listeners when done; futures.ResponseFuture is its second name.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableResponse extends ListenableFuture {
}
