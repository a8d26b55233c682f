package unnamed

/**
 * Keeps the reader's pending vote in the article's polls with pictures: key names the poll being
 * voted in ("" when none), getCurrentUserId the answer chosen there.
 */
interface PollImagesController {
    val key: String

    fun getCurrentUserId(): Long

    /** Starts over with the poll named key; "" ends the pending vote. */
    fun reset(key: String)
}
