package unnamed

/**
 * Every field is nullable with a null default, so absent values stay null.
 */
data class Block(
    @y80("allowed")
    var allowed: List<String>? = null,
    @y80("blockID")
    var blockID: String? = null,
    @y80("network")
    var network: String? = null,
    @y80("parameters")
    var parameters: BlockParameters? = null,
    @y80("type")
    var type: String? = null
)
