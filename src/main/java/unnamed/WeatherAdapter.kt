/*
 * Feeds a `RecyclerView` with a weather list built from one `WeatherInfo` entry: an optional
 * current-weather header, one row per forecast, and sometimes an ad row. Delegates pick each row's
 * view type and bind it. Rows report and change their expanded state through `TabStateHost`. The
 * header's state is kept in shared preferences, and every other row's state is kept in
 * `expandedStates`, indexed by adapter position and saved and restored through a `Bundle`.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import ru.fenroria.news.lib.core.CoreApp

class WeatherAdapter(context: Context, private val isCompact: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), TabStateHost {
    private val delegates = AdapterDelegatesManager<List<Any>>()
    private val items: MutableList<Any> = ArrayList()
    /**
     * The header's expanded flag is stored here, so it outlives the `Bundle` state of the other
     * rows.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("ru.fenroria.news.e1.weather_prefs", Context.MODE_PRIVATE)
    private lateinit var recyclerView: RecyclerView
    private var headerEnabled = false
    /**
     * The array is indexed by adapter position, including the header and ad rows, so the ad's
     * insertion point shifts the indexes of later forecast rows.
     */
    private var expandedStates: BooleanArray? = null
    private var itemCounter = 0

    init {
        delegates.addDelegate(ForecastItemDelegate(this))
        delegates.addDelegate(CurrentWeatherDelegate(this))
        val blockId =
            (context.applicationContext as CoreApp).adsStorage.adPlaceWeatherForecasts()
        delegates.addDelegate(WeatherAdsDelegate(blockId))
    }

    // With a header, only the first item after it starts expanded; otherwise all items do.
    private fun resetExpanded(setFirst: Boolean) {
        // The array is rebuilt only when it is missing or its size no longer matches, so a
        // restored array of the right size keeps its values. With a header, 5 forecasts and an ad,
        // the array has 7 entries and only entry 1 starts true.
        if (expandedStates == null || expandedStates!!.size != itemCount) {
            expandedStates = BooleanArray(itemCount)
            if (setFirst) {
                if (expandedStates!!.size > 1) expandedStates!![1] = true
            } else {
                for (i in expandedStates!!.indices) expandedStates!![i] = true
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates.onBindViewHolder(items, position, holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        delegates.onBindViewHolder(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegates.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegates.getItemViewType(items, position)
    }

    fun restoreState(savedInstanceState: Bundle) {
        // If the key is absent this gives null, and the next `setItems` rebuilds the defaults.
        expandedStates = savedInstanceState.getBooleanArray("wa expanded")
    }

    fun saveState(outState: Bundle) {
        outState.putBooleanArray("wa expanded", expandedStates)
    }

    fun setItems(
        info: List<WeatherInfo>?,
        position: Int,
        headerEnabled: Boolean
    ) {
        // A null list leaves the current rows and flags unchanged.
        if (info == null) return
        this.headerEnabled = headerEnabled
        items.clear()
        if (headerEnabled)
            // `position` must be a valid index into `info`, or this throws.
            items.add(CurrentWeatherItem(info[position].city, info[position].currentWeather))
        val tmp: MutableList<Any> = ArrayList()
        for (i in info[position].forecast)
            tmp.add(DetailsForecastHolder(i))
        items.addAll(tmp)
        // The ad goes at index 2, right after the header and the first forecast. With a header and
        // 2 forecasts the list becomes header, forecast, ad, forecast. `itemCounter` gives each
        // inserted ad a new number.
        if (!isCompact && headerEnabled && items.size > 2) {
            items.add(2, WeatherAdItem(itemCounter++))
        }
        // This runs after every insertion, so the array size is compared against the final
        // `itemCount`.
        resetExpanded(headerEnabled)
        notifyDataSetChanged()
    }

    override fun setTabState(isExpanded: Boolean, position: Int) {
        if (headerEnabled && position == 0) {
            prefs.edit().putBoolean("current_view state", isExpanded).apply()
        } else {
            // Positions past the end of the array are ignored here, but the row is still notified
            // below.
            if (expandedStates != null && expandedStates!!.size > position)
                expandedStates!![position] = isExpanded
        }
        notifyItemChanged(position)

        // The scroll uses `recyclerView`, so the adapter must already be attached, or the
        // uninitialized `lateinit` throws. The 200 ms delay lets the row change be processed
        // before scrolling.
        if (isExpanded && position != 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                recyclerView.smoothScrollToPosition(
                    position
                )
            }, 200)
        }
    }

    override fun isTabEnabled(position: Int): Boolean {
        // The header starts collapsed until its state has been saved once.
        if (headerEnabled && position == 0) return prefs.getBoolean("current_view state", false)
        if (expandedStates != null && expandedStates!!.size > position) return expandedStates!![position]
        return false
    }

    companion object
}
