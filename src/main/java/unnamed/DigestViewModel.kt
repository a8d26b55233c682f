package unnamed

/** What the digest screen shows: the rows laid out for the device, and the digest header. */
class DigestViewModel(val blocks: List<ListItem>, val header: Any?)

typealias DigestModel = DigestViewModel
typealias DigestData = DigestViewModel
