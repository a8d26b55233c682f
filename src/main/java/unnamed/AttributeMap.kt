package unnamed

/**
 * Keyed values that a CommandHost carries beside its command queue (nothing reads them yet).
 */
class AttributeMap {
    private val attributes = HashMap<String, Any>()
}
