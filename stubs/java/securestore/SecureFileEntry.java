// Stand-in for RevenueCat's secure-storage file entry: a file and what was loaded from it.
package securestore;

import java.io.File;

public final class SecureFileEntry {
    public final File file;
    public final Object content;

    public SecureFileEntry(File file, Object content) {
        this.file = file;
        this.content = content;
    }
}
