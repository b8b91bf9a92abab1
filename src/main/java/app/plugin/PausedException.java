/*
 * Thrown inside a download's read loop when pause() has been called: the download stops, keeps its
 * partial file and is marked paused until resume() puts it back in the queue.
 */
package app.plugin;

public final class PausedException extends Exception {
    public PausedException() {
    }
}
