package unnamed

/**
 * The car offers of the auto section and when they were loaded. isEnabled is true while there are
 * no offers and isSent once they are older than an hour: either asks for fresh offers.
 */
class AutoData(val items: List<AutoItem>, val timeStamp: Long) {

    val isEnabled: Boolean
        get() = items.isEmpty()

    val isSent: Boolean
        get() = System.currentTimeMillis() - timeStamp > 3_600_000L

    companion object {
        fun createDefault(): AutoData = AutoData(emptyList(), 0L)
    }
}
