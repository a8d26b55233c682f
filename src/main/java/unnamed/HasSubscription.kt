package unnamed

/**
 * A screen that handles the back press itself: isSubscribed() returns true when it did.
 */
interface HasSubscription {
    fun isSubscribed(): Boolean
}
