// Stand-in for Media3's SpannedData removal callback (renamed).
package app.source;

public interface RemovalCallback {
}
