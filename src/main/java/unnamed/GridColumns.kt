/*
 * Lists three grid column choices; declaration order sets each constant's ordinal.
 */
package unnamed

enum class GridColumns {
    TWO_COLUMN,
    TREE_COLUMN,
    FOUR_COLUMN
}
