package unnamed

/** A place for an ad among the offers; the number tells the ad requests apart. */
data class AdsItem(val requestNumber: Int)

/** The row shown in place of the offers when none pass the filter. */
class Divider
