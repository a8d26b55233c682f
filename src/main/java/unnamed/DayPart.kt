package unnamed

/**
 * The four six-hour parts of a forecast day, in the order of a day's hours (from 00:00).
 */
enum class DayPart {
    NIGHT, MORNING, NOON, EVENING;

    companion object {
        fun forIndex(index: Int): DayPart = values()[index % values().size]
    }
}
