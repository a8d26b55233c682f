package unnamed

/**
 * Exposes a read-only flag for whether the item is subscribed.
 */
interface HasSubscription {
    val isSubscribed: Boolean
}
