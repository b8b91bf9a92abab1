/*
 * Names the categories a playback failure can be sorted into; ordinals follow declaration order,
 * so reordering the constants changes them.
 */
package app.player.events;

public enum PlaybackError {
    LIMITE_CONNEXIONS,
    TITRE_RETIRE,
    CHAINE_HORS_LIGNE,
    ACCES_REFUSE,
    SERVEUR_EN_PANNE,
    HTTP_AUTRE,
    RESEAU,
    BLOCAGE_DNS,
    FORMAT,
    CONTENEUR,
    FLUX_INTERROMPU,
    AUCUNE_IMAGE,
    INCONNUE
}
