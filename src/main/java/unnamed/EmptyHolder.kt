/*
 * Declares an empty open class with no members that can be subclassed.
 */
package unnamed

internal open class EmptyHolder
