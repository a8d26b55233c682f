/*
 * Names a swipe direction: UP, DOWN, or NONE.
 */
package unnamed

enum class SwipeDirection {
    UP, DOWN, NONE
}
