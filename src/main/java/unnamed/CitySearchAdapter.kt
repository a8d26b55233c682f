/*
 * Drives a list that holds either a single hint or placeholder row or the found cities, each
 * wrapped as CityItem. Every method clears the list before refilling it.
 */
package unnamed

import androidx.annotation.StringRes

class CitySearchAdapter(onItemClickListener: OnItemClickListener) : BaseItemAdapter<Any, Any>() {

    /**
     * Kept as one instance, so the initial list and resetToHint show the same hint object.
     */
    private val hintItem = CityHintModel(R.string.city_search_hint)

    interface OnItemClickListener {
        fun onItemClick(city: City)
    }

    init {
        items.add(hintItem)
        delegatesManager.addDelegate(CityListAdapter(onItemClickListener))
        delegatesManager.addDelegate(EmptyItem())
    }

    fun resetToHint() {
        items.clear()
        items.add(hintItem)
    }

    open fun showCities(model: CitySearchModel) {
        items.clear()
        items.addAll(model.cities.map { CityItem(it) })
    }

    fun showPlaceholder(@StringRes textRes: Int) {
        items.clear()
        items.add(CityHintModel(textRes))
    }
}
