package unnamed

/**
 * Stateless singleton with no members; only its identity is usable.
 */
object EmptyHolder2
