/*
 * Four transport actions, RECUL, AVANCE, LECTURE and PAUSE, whose ordinals follow this declaration
 * order.
 */
package app.player.events;

public enum TransportAction {
    RECUL,
    AVANCE,
    LECTURE,
    PAUSE;
}
