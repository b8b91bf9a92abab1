// Stand-in for a Media3 session player control (renamed): start, pause, stop.
package app.cast2;

public interface PlayerControl {
    void start();

    void pause();

    void stop();
}
