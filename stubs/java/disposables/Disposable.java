// Stand-in for a disposable resource (renamed).
package disposables;

public interface Disposable {
    void dispose();
}
