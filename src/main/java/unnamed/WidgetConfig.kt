package unnamed

/**
 * A weather widget's settings: its type, its city (name and alias), monochrome icons, light
 * background, whether the update time and the week forecast show, its opacity and its refresh
 * interval. The other properties are the names the binders and renderers read them under.
 */
data class WidgetConfig(
    val type: WidgetType,
    val city: String = "",
    val cityAlias: String = "",
    val isMonochromatic: Boolean = false,
    val isLight: Boolean = false,
    val isUpdateTimeVisible: Boolean = false,
    val opacity: Int = 0,
    val isWeekForecast: Boolean = false,
    val refreshRate: Int = 0
) {
    val widgetType: WidgetType get() = type
    val cityId: String get() = cityAlias
    val cityName: String get() = city
    val blackWhiteIcons: Boolean get() = isMonochromatic
    val isTinted: Boolean get() = isMonochromatic
    val isIconTintEnabled: Boolean get() = isMonochromatic
    val lightBackground: Boolean get() = isLight
    val isLightTheme: Boolean get() = isLight
    val isDark: Boolean get() = !isLight
    val isDarkTheme: Boolean get() = !isLight
    val isDarkBackground: Boolean get() = !isLight
    val showUpdateTime: Boolean get() = isUpdateTimeVisible
    val showWeekForecast: Boolean get() = isWeekForecast
    val isDaily: Boolean get() = isWeekForecast
    val transparency: Int get() = opacity
    val alpha: Int get() = opacity
    val refreshFrequency: Int get() = refreshRate
    val updateInterval: Int get() = refreshRate

    /** Builds a config of one widget type from another config and single edits. */
    class Builder(private val type: WidgetType) {
        private var config = WidgetConfig(type)

        fun applyConfig(source: WidgetConfig) = from(source)

        fun from(source: WidgetConfig): Builder = apply { config = source.copy(type = type) }

        fun cityId(alias: String): Builder = apply { config = config.copy(cityAlias = alias) }

        fun cityName(name: String): Builder = apply { config = config.copy(city = name) }

        fun setBlackWhiteIcons(value: Boolean): Builder = apply { config = config.copy(isMonochromatic = value) }

        fun setLightBackground(value: Boolean): Builder = apply { config = config.copy(isLight = value) }

        fun setShowUpdateTime(value: Boolean): Builder = apply { config = config.copy(isUpdateTimeVisible = value) }

        fun setShowWeekForecast(value: Boolean): Builder = apply { config = config.copy(isWeekForecast = value) }

        fun setOpacity(value: Int): Builder = apply { config = config.copy(opacity = value) }

        fun setRefreshFrequency(value: Int): Builder = apply { config = config.copy(refreshRate = value) }

        fun build(): WidgetConfig = config
    }
}
