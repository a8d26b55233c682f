package unnamed

/**
 * Stateless key, so equality and hash follow the runtime class alone.
 */
class ClassIdentityKey : Block {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Все экземпляры этого класса равны между собой
        return if (other == null || javaClass != other.javaClass) {
            false
        } else true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
