/*
 * Persists one widget's settings as a Realm record keyed by widget id and converts it to and from
 * WidgetConfig. The enum type is stored as a string and parsed back by name, and an empty type
 * string stands for a record with no usable config.
 */
package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import unnamed.WidgetConfig
import unnamed.WidgetType

/**
 * Realm needs an open class with a no-argument constructor, which the defaults on every parameter
 * supply.
 */
open class WidgetStoredObject(
    @PrimaryKey var id: Int = 0,
    var widgetType: String = "",
    var city: String = "",
    var cityAlias: String = "",
    var isMonochromatic: Boolean = false,
    var isLight: Boolean = false,
    var isUpdateTimeVisible: Boolean = false,
    var opacity: Int = 0,
    var isWeekForecast: Boolean = false,
    var refreshRate: Int = 0
) : RealmObject() {

    companion object {
        const val ID = "id"
    }

}

fun WidgetStoredObject.mapToWidgetConfig(): WidgetConfig? {
    // A blank type, as on a default-built object, yields null; a string naming no WidgetType
    // constant makes valueOf throw IllegalArgumentException.
    if (widgetType.isNotEmpty()) {
        return WidgetConfig(
            type = WidgetType.valueOf(widgetType),
            city = city,
            cityAlias = cityAlias,
            isMonochromatic = isMonochromatic,
            isLight = isLight,
            isUpdateTimeVisible = isUpdateTimeVisible,
            opacity = opacity,
            isWeekForecast = isWeekForecast,
            refreshRate = refreshRate
        )
    }
    return null
}

fun WidgetConfig.toStoredObject(id: Int): WidgetStoredObject {
    return WidgetStoredObject(
        id = id,
        widgetType = type.toString(),
        city = city,
        cityAlias = cityAlias,
        isMonochromatic = isMonochromatic,
        isLight = isLight,
        isUpdateTimeVisible = isUpdateTimeVisible,
        opacity = opacity,
        isWeekForecast = isWeekForecast,
        refreshRate = refreshRate
    )
}
