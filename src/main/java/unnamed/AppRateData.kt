/*
 * Holds the rate-prompt schedule dates, launch and view counters and a first-shown flag as an
 * immutable value; toString labels it AppRateDataBundle, not the class name.
 */
package unnamed

data class AppRateData(
    val nextDate: Long,
    val currentVersionDate: Long,
    val numberOfLaunches: Int,
    val numberOfViews: Int,
    val firstAppRateWasShown: Boolean
) {
    override fun toString(): String =
        "AppRateDataBundle(nextDate=$nextDate, currentVersionDate=$currentVersionDate, numberOfLaunches=$numberOfLaunches" +
            ", numberOfViews=$numberOfViews, firstAppRateWasShown=$firstAppRateWasShown)"
}
