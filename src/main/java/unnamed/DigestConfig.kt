package unnamed

/**
 * The stored blocks of a digest page in order, and when the page was stored. A page older than an
 * hour is pending: it is shown and loaded again.
 */
class DigestConfig(val items: List<DigestConfigItem>, val updateTimeStamp: Long) {

    val isPending: Boolean
        get() = items.isEmpty() || System.currentTimeMillis() - updateTimeStamp > 3_600_000L
}

