package unnamed

/**
 * The key is fixed at construction, and subclasses add only their behaviour.
 */
abstract class AbstractContextElement(override val key: KeyedContext.Key<*>) : KeyedContext.Element
