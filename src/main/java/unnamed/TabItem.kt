package unnamed

/** The screens a bottom-bar tab can hold. */
enum class TabItem {
    NEWS, WEATHER, EXCHANGE, AFISHA, PROFILE
}
