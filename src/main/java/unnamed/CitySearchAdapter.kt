package unnamed

import androidx.annotation.StringRes

class CitySearchAdapter(onItemClickListener: OnItemClickListener) : BaseItemAdapter() {

    /**
     * Created once and reused by resetToHint.
     */
    private val hintItem = CityHeaderItem(CityHintModel(R.string.city_search_hint))

    interface OnItemClickListener {
        fun onItemClick(city: City)
    }

    init {
        // The list starts with the hint, so it shows before any search.
        getItems().add(hintItem)
        getDelegatesManager().addDelegate(CityListAdapter(onItemClickListener))
        getDelegatesManager().addDelegate(EmptyItem())
    }

    fun resetToHint() {
        getItems().clear()
        getItems().add(hintItem)
    }

    open fun showCities(model: CitySearchModel) {
        getItems().clear()
        // Replaces the whole list. An empty result leaves no items, not the hint.
        getItems().addAll(model.cities.map { CityItem(it) })
    }

    fun showPlaceholder(@StringRes textRes: Int) {
        getItems().clear()
        getItems().add(CityHeaderItem(CityHintModel(textRes)))
    }
}
