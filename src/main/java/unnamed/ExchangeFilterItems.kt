package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** The row of the filter list that shows the chosen city. */
class SearchFilterItem

/** The row of the filter list with the trade type, the currency and the price range. */
class SortFilterItem

/** The title row above the currencies of the filter list. */
class PriceFilterItem

/** The current weather row of a weather page: the city and its current weather. */
class ExpanderItem(val content: City, val details: WeatherData?)

typealias CurrentWeatherItem = ExpanderItem
typealias CurrentWeatherDelegate = ExpanderAdapterDelegate

/** The city row of the filter list. */
typealias CityDelegate = FilterListAdapter3

/** Calls action with the field's text after each change. */
fun onTextChanged(editText: EditText, action: (String) -> Unit) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s?.toString() ?: "")
        }
    })
}
