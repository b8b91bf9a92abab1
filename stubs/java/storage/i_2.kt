// Stand-in for RevenueCat's blob loader (shrunk name): remembers each blob it was asked to load.
package storage

import java.util.concurrent.CopyOnWriteArrayList

object i_2 {
    @JvmField
    val loaded: MutableList<Any> = CopyOnWriteArrayList()

    fun load(blob: Any): Boolean {
        loaded.add(blob)
        return true
    }
}
