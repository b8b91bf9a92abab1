/*
 * Two overlay modes; ModeIconDrawable draws INCRUSTATION as an inset frame and MOSAIQUE as a
 * four-cell grid.
 */
package app.player.events;

public enum OverlayMode {
    INCRUSTATION,
    MOSAIQUE;
}
