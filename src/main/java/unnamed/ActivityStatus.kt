/*
 * Lists the statuses an activity can take, each with a readable title.
 */
package unnamed

enum class ActivityStatus(val title: String) {
    DISPLAYED("Displayed"),
    ANSWERED("Answered"),
    RATED("Rated"),
    WROTE("Wrote"),
    REJECTED_TO_RATE("Rejected to rate"),
    REJECTED_TO_WRITE("Rejected to write")
}
