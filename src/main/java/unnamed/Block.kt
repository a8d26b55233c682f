package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so absent values stay null.
 */
data class Block(
    @SerializedName("allowed")
    var allowed: List<String>? = null,
    @SerializedName("blockID")
    var blockID: String? = null,
    @SerializedName("network")
    var network: String? = null,
    @SerializedName("parameters")
    var parameters: BlockParameters? = null,
    @SerializedName("type")
    var type: String? = null
)
