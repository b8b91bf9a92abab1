// Stand-in for RevenueCat's secure-store loader: loadSecureStore reads a store file's bytes (empty when the file is absent).
package app.billing2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class PurchasesHelper {
    /** Also Play services' Api.ClientKey under this shrunk name: the telemetry Api handle is built with one. */
    public PurchasesHelper() {
    }

    public static byte[] loadSecureStore(File file) throws IOException {
        return file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
    }
}
