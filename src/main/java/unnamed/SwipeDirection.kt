package unnamed

internal enum class SwipeDirection {
    UP, DOWN, NONE
}
