// Stand-in for Media3 session's PlayerWrapper as a session task receives it (renamed): a PlayerControl.
package app.cast2;

public interface SessionItem extends PlayerControl {
}
