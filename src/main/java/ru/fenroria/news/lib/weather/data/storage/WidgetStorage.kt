package ru.fenroria.news.lib.weather.data.storage

import unnamed.WeatherWidget
import unnamed.WidgetConfig

/**
 * Хранилище виджетов.
 */
interface WidgetStorage {

    /**
     * Получить все сохраненные виджеты и их параметры.
     */
    fun getWidgets(): List<WeatherWidget>

    /**
     * Deletes the widget with this id. In the Realm implementation, false means an exception
     * occurred.
     */
    fun deleteWidget(id: Int): Boolean

    /**
     * Сохраняем параметры виджета для указанного id.
     * @param id [Int] номер сохраняемого виджета.
     * @param widgetConfig [WidgetConfig] параметры сохраняемого виджета.
     * @return [Boolean] успешность сохранения.
     */
    fun saveWidget(id: Int, widgetConfig: WidgetConfig): Boolean

    /**
     * Получаем параметры указанного виджета.
     */
    fun getWidget(id: Int): WidgetConfig?
}
