/*
 * Enumerates six anchor positions, including NONE, as plain constants carrying no data.
 */
package unnamed

enum class AnchorPosition {
    CENTRAL,
    LEFT,
    RIGHT_CENTRAL,
    RIGHT_LEFT,
    RIGHT_RIGHT,
    NONE
}
