package unnamed

/**
 * What a push opened: the activity matches the "extra push type" extra against each name in lower
 * case; TransitionEvent sends the name as its Target header.
 */
enum class PushType : TransitionTarget {
    News, Broadcast, CommentsReply, None
}

/** Where a push transition led (TransitionEvent). */
interface TransitionTarget
