package unnamed

/** The screens a bottom-bar tab can hold. */
enum class TabItem {
    NEWS, WEATHER, EXCHANGE, AFISHA, PROFILE;

    companion object {
        /** The tab of the start screen the user chose in the settings (the session); news when none. */
        fun fromSession(session: WidgetType2?): TabItem = when (session) {
            WidgetType2.WEATHER -> WEATHER
            WidgetType2.PROFILE -> PROFILE
            else -> NEWS
        }
    }
}
