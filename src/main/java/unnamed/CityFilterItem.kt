/*
 * Exposes the filter controller's cities as pickable items and hands the chosen one back to it.
 */
package unnamed

import android.content.Context

class CityFilterItem(private val filterController: FilterController) : ItemProvider {
    override val items: List<Any>
        get() = filterController.cities

    override fun getLabel(context: Context): String {
        return context.getString(R.string.bottom_sheet_city_title)
    }

    override fun select(data: Any) {
        // Items that are not CityData throw ClassCastException.
        val cityData = data as CityData
        filterController.selectCity(cityData)
    }
}
