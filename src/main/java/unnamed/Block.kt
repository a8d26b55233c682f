package unnamed

import com.google.gson.annotations.SerializedName

/** An item of an article's details list (paragraph, photo, poll, ...): what the details adapter shows. */
interface Block

/**
 * An ad block of the remote ad config (AdConfig.blocks).
 * Every field is nullable with a null default, so absent values stay null.
 */
data class BlockModel(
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

/** An ad block's parameters in the remote ad config; nothing reads them. */
class BlockParameters
