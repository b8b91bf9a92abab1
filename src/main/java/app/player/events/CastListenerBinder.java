/*
 * The link through which the Cast side hands the player plugin what to load (PluginFunction kind
 * 0, ObverelPlayerPlugin.loadFromLiaison). The Cast part of the player gives it its content.
 */
package app.player.events;

public final class CastListenerBinder {
}
