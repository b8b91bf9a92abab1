/*
 * The host's part, not the app's: the device's documents provider, there at every start, for a folder
 * the user picks in the system's folder picker (DocumentsUI). Its storage is the folder the start runs
 * in: the document id of target/Films/a.mp4 is "primary:target/Films/a.mp4", the picked tree is
 * "primary:target/Films". It creates, opens, lists and deletes plain files, as the Storage Access
 * Framework asks.
 */
package host;

import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.robolectric.Robolectric;

/**
 * Serves the JVM's working directory as a Storage Access Framework documents provider, so a tree
 * Uri that pickFolder hands to the app resolves to real files. A document id is "primary:" plus
 * the path relative to base: file() turns an id into a File, and id() does the reverse. Every
 * query, open, create and delete goes through file(). Cursors are built in memory with one
 * MatrixCursor row per file. register() must run before the app touches a Uri of this authority,
 * and Host.start calls it.
 */
public final class Documents extends DocumentsProvider {
    /**
     * This is the same authority as the device's external storage provider, so the tree Uris the
     * app receives have the shape a device gives.
     */
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * These are the columns of every document row; row() adds its values in this same order.
     */
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE, Document.COLUMN_FLAGS};
    /**
     * Resolved once, when the class loads. For example, with base /w, the file
     * /w/target/Films/a.mp4 has id "primary:target/Films/a.mp4".
     */
    static final File base = new File("").getAbsoluteFile();

    /** Registers the provider, as the device has it. */
    static void register() {
        // DocumentsProvider refuses to attach unless its info is exported, grants Uri permissions
        // and requires MANAGE_DOCUMENTS for both reading and writing.
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(Documents.class).create(info);
    }

    /** The tree Uri of folder (made if missing). */
    static Uri tree(File folder) {
        // Creating the folder first means queryDocument on the tree finds a directory. An existing
        // folder is left as it is.
        folder.mkdirs();
        // The folder is made absolute so that relativize against base works. A folder outside base
        // gives a path with ".." segments.
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, id(folder.getAbsoluteFile()));
    }

    /**
     * An id without the "primary:" prefix becomes a FileNotFoundException. The root id "primary:"
     * maps to base itself.
     */
    private static File file(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith("primary:")) throw new FileNotFoundException(documentId);
        return new File(base, documentId.substring("primary:".length()));
    }

    private static String id(File file) {
        return "primary:" + base.toPath().relativize(file.toPath());
    }

    private static void row(MatrixCursor cursor, File file) {
        // Every entry that is not a directory is typed video/mp4, whatever its name. Every row,
        // plain files included, allows write and delete and carries the flag for creating
        // children.
        cursor.newRow().add(id(file)).add(file.getName()).add(file.isDirectory() ? Document.MIME_TYPE_DIR : "video/mp4")
                .add(file.length()).add(Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE | Document.FLAG_DIR_SUPPORTS_CREATE);
    }

    @Override
    public boolean onCreate() {
        // There is nothing to set up here, because all state lives in the filesystem.
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        MatrixCursor roots = new MatrixCursor(new String[] {Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID, Root.COLUMN_TITLE, Root.COLUMN_FLAGS});
        // There is a single root, and its document id "primary:" is base. FLAG_SUPPORTS_IS_CHILD
        // makes the framework call isChildDocument to check that a document lies inside a granted
        // tree.
        roots.newRow().add("primary").add("primary:").add("Stockage interne").add(Root.FLAG_SUPPORTS_CREATE | Root.FLAG_SUPPORTS_IS_CHILD);
        return roots;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(DOCUMENT_COLUMNS);
        // The projection is ignored, so every column is returned.
        row(cursor, file(documentId));
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(DOCUMENT_COLUMNS);
        // listFiles gives null when the id is not a readable directory, and the cursor then stays
        // empty. sortOrder is ignored.
        File[] children = file(parentDocumentId).listFiles();
        if (children != null) for (File child : children) row(cursor, child);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        File file = file(documentId);
        // A JVM cannot open a directory; what the app reads from a folder's descriptor (fstatvfs) comes from DeviceOs.
        if (file.isDirectory()) file = new File("/dev/null");
        // parseMode turns "r", "w", "rw" or "rwt" into the descriptor's open flags.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        File file = new File(file(parentDocumentId), displayName);
        try {
            // mkdir and createNewFile return false when the name already exists or the parent is
            // missing. Both cases are reported as FileNotFoundException, and the name is not made
            // unique.
            if (Document.MIME_TYPE_DIR.equals(mimeType) ? !file.mkdir() : !file.createNewFile()) throw new FileNotFoundException("exists: " + file);
        } catch (IOException e) {
            // The exception is wrapped because the override may throw only FileNotFoundException.
            throw new FileNotFoundException(e.toString());
        }
        Host.out.println("documents: created " + id(file));
        return id(file);
    }

    @Override
    public void deleteDocument(String documentId) throws FileNotFoundException {
        // File.delete fails on a missing file or a non-empty directory, and either case throws.
        if (!file(documentId).delete()) throw new FileNotFoundException(documentId);
        Host.out.println("documents: deleted " + documentId);
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        // This is a plain prefix test on ids. For example, "primary:target/Films" contains
        // "primary:target/Films/a.mp4" but not "primary:target/Films2".
        return documentId.startsWith(parentDocumentId + "/");
    }
}
