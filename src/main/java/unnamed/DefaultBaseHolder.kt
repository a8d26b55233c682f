/*
 * Adds no members to DefaultBase; being open, it can be subclassed further.
 */
package unnamed

internal open class DefaultBaseHolder() : DefaultBase()
