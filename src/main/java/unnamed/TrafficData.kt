package unnamed

/** The traffic block of the digest widgets row: the jam level colour, its score and the map link. */
class TrafficData(
    val level: String,
    val value: String,
    val url: String
)
