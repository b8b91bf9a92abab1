/*
 * Two constants telling Matroska input apart from MPEG transport stream input.
 */
package app.remux;

public enum ContainerType {
    MATROSKA,
    MPEG_TS
}
