/*
 * Gson model of an advertising config that holds an autoRewinds flag and a list of BlockModel
 * blocks. Equality, hashing and toString all use both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class AdConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (autoRewinds != other.autoRewinds) return false
        if (blocks != other.blocks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (autoRewinds) 1 else 0
        result = 31 * result + blocks.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdJsonFirebaseRemoteConfig(autoRewinds=$autoRewinds, blocks=$blocks)"
    }

    @SerializedName("autoRewinds")
    private var autoRewinds: Boolean = false

    /**
     * Only Gson sets this field, by reflection. Reading it before then throws
     * UninitializedPropertyAccessException, and so do equals, hashCode and toString.
     */
    @SerializedName("blocks")
    lateinit var blocks: List<BlockModel>
        private set

}
