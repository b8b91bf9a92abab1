// Stand-in for Media3's TransferListener (shrunk name): it is Media3's TransferListener; of() lets one the engine hands over pass as this type.
package e1;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

public interface d0_2 extends TransferListener {
    static d0_2 of(TransferListener real) {
        if (real instanceof d0_2) {
            return (d0_2) real;
        }
        return new d0_2() {
            @Override
            public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                real.onTransferInitializing(source, dataSpec, isNetwork);
            }

            @Override
            public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                real.onTransferStart(source, dataSpec, isNetwork);
            }

            @Override
            public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
                real.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
            }

            @Override
            public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                real.onTransferEnd(source, dataSpec, isNetwork);
            }
        };
    }
}
