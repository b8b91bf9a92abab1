/*
 * The link through which the Cast side hands the player plugin what to load (PluginFunction kind
 * 0, ObverelPlayerPlugin.loadFromLiaison): the target the device reads (the stream itself, or the
 * relay's playlist), the title and the position to start at; or, when no target could be made
 * (the relay did not start), the reason.
 */
package app.player.events;

public final class CastListenerBinder {
    public final CastTarget cible;
    public final String titre;
    public final long positionMs;
    public final String erreur;

    public CastListenerBinder(CastTarget cible, String titre, long positionMs, String erreur) {
        this.cible = cible;
        this.titre = titre;
        this.positionMs = positionMs;
        this.erreur = erreur;
    }
}
