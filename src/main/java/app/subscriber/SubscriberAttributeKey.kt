/*
 * Base for subscriber attribute keys whose equality needs both the same concrete subclass and the
 * same string key. hashCode and toString depend on key alone, and the final overrides keep
 * subclasses from changing this.
 */
package app.subscriber

/**
 * Clé d'un attribut d'abonné RevenueCat.
 */
abstract class SubscriberAttributeKey(val key: String) {

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SubscriberAttributeKey

        if (key != other.key) return false

        return true
    }

    final override fun hashCode(): Int {
        return key.hashCode()
    }

    final override fun toString(): String {
        return "SubscriberAttributeKey('" + key + "')"
    }
}
