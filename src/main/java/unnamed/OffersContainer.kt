package unnamed

/**
 * The offers of a city with their offices. date is the day the server quotes them for (seconds),
 * timestamp the time they were loaded (ms).
 */
class OffersContainer(
    val offers: List<Offer>,
    val banks: List<BankOffice>,
    val date: Long,
    val timestamp: Long,
    val isUpdated: Boolean = false
) {
    /** Loaded more than 4 hours ago. */
    val isExpired: Boolean
        get() = timestamp < System.currentTimeMillis() - 4 * 60 * 60 * 1000

    /** Quoted for a day more than a day ago. */
    val isOutdated: Boolean
        get() = date * 1000 < System.currentTimeMillis() - 24 * 60 * 60 * 1000
}
