package unnamed

/**
 * Interface for clearing data
 */
interface Clearable {
    /**
     * Returns nothing, so callers cannot tell whether anything was removed.
     */
    fun clear()
}
