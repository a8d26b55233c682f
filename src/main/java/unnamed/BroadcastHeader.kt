/*
 * Broadcast header block whose equality and hash depend only on sticky.
 */
package unnamed

class BroadcastHeader(val sticky: Boolean, var dismissed: Boolean) : Block {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BroadcastHeader
        // Mutable dismissed is ignored here, so toggling it keeps equality and hash stable.
        if (sticky != other.sticky) return false
        return true
    }

    override fun hashCode(): Int {
        return sticky.hashCode()
    }

}
