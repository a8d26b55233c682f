/*
 * Open base type for list items that adds nothing to EmptyHolder.
 */
package unnamed

internal open class ListItemBase : EmptyHolder()
