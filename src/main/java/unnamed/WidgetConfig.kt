package unnamed

/**
 * The settings of one weather widget: its type, city (name and alias), icon and background style,
 * opacity, whether the update time and the week forecast show, and the refresh period in seconds.
 */
class WidgetConfig(
    val type: WidgetType,
    val city: String,
    val cityAlias: String,
    val isMonochromatic: Boolean,
    val isLight: Boolean,
    val isUpdateTimeVisible: Boolean,
    val opacity: Int,
    val isWeekForecast: Boolean,
    val refreshRate: Int
) {
    val widgetType: WidgetType get() = type
    val cityId: String get() = cityAlias
    val cityName: String get() = city
    val blackWhiteIcons: Boolean get() = isMonochromatic
    val lightBackground: Boolean get() = isLight
    val showUpdateTime: Boolean get() = isUpdateTimeVisible
    val showWeekForecast: Boolean get() = isWeekForecast
    val refreshFrequency: Int get() = refreshRate
    val updateInterval: Long get() = refreshRate.toLong()

    /**
     * Builds a config for a widget type; a new widget shows the given city, refreshed every
     * updateInterval seconds.
     */
    class Builder(
        private val widgetType: WidgetType,
        private var cityId: String = "",
        private var cityName: String = "",
        private var updateInterval: Int = 60 * 60
    ) {
        private var blackWhiteIcons = false
        private var lightBackground = false
        private var showUpdateTime = true
        private var opacity = 0
        private var showWeekForecast = false

        /** Takes every setting of the config except its type. */
        fun from(config: WidgetConfig) = apply {
            cityId = config.cityAlias
            cityName = config.city
            blackWhiteIcons = config.isMonochromatic
            lightBackground = config.isLight
            showUpdateTime = config.isUpdateTimeVisible
            opacity = config.opacity
            showWeekForecast = config.isWeekForecast
            updateInterval = config.refreshRate
        }

        fun applyConfig(config: WidgetConfig) = from(config)

        fun cityId(cityId: String) = apply { this.cityId = cityId }
        fun setCityId(cityId: String) = cityId(cityId)
        fun cityName(cityName: String) = apply { this.cityName = cityName }
        fun setCityName(cityName: String) = cityName(cityName)
        fun setBlackWhiteIcons(value: Boolean) = apply { blackWhiteIcons = value }
        fun setLightBackground(value: Boolean) = apply { lightBackground = value }
        fun setShowUpdateTime(value: Boolean) = apply { showUpdateTime = value }
        fun setOpacity(value: Int) = apply { opacity = value }
        fun setShowWeekForecast(value: Boolean) = apply { showWeekForecast = value }
        fun setRefreshFrequency(seconds: Int) = apply { updateInterval = seconds }

        fun build() = WidgetConfig(
            widgetType, cityName, cityId, blackWhiteIcons, lightBackground, showUpdateTime,
            opacity, showWeekForecast, updateInterval
        )
    }
}
