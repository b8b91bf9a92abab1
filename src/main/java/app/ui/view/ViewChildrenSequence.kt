/*
 * Builds a lazy sequence that yields the given view first, then every descendant, but only when
 * the view is a ViewGroup.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * Séquence paresseuse de la [View] racine, émise en premier, puis de
 * toutes ses vues descendantes.
 */
internal fun ViewChildrenSequence(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
