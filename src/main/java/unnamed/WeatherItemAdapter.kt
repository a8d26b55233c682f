package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView

/**
 * The user's cities with their current weather. In edit mode a row shows its drag handle and,
 * for a city the user added, its delete button; the order can then be changed by dragging.
 * An empty state takes the list's place when the weather could not be loaded.
 */
class WeatherItemAdapter(private val listener: WeatherItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface WeatherItemListener {
        fun onWeatherClick(weatherData: WeatherInfo)
        fun onWeatherDeleteRequested(weatherData: WeatherInfo, position: Int)
        fun startDrag(holder: RecyclerView.ViewHolder)
        /** The cities in their new order, after a drag. */
        fun setCityList(cityDataList: List<City>)
    }

    private val items = ArrayList<Any>()
    private var editMode = false

    fun setCities(cities: List<WeatherInfo>) {
        items.clear()
        items.addAll(cities)
    }

    fun setEditMode(enabled: Boolean) {
        editMode = enabled
    }

    fun removeItem(position: Int) {
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun restoreItem(weatherData: WeatherInfo, position: Int) {
        items.add(position.coerceIn(0, items.size), weatherData)
    }

    fun showEmptyState(imageRes: Int, textRes: Int, buttonTextRes: Int, listener: EmptyStateView.ButtonClickListener) {
        items.clear()
        items.add(CityHintModel(textRes, imageRes, buttonTextRes, listener))
        notifyDataSetChanged()
    }

    /** No weather to show: the list waits for the next load. */
    fun dispose() {
        items.clear()
        items.add(CityHintModel(0, isLoading = true))
        notifyDataSetChanged()
    }

    /** Moves a city while it is dragged. */
    fun moveItem(from: Int, to: Int) {
        if (from !in items.indices || to !in items.indices) return
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
    }

    /** Gives every city its place in the list as its order. */
    fun commitOrder() {
        listener.setCityList(items.filterIsInstance<WeatherInfo>().mapIndexed { index, info -> info.city.copy(order = index) })
    }

    fun isCity(position: Int) = items.getOrNull(position) is WeatherInfo

    override fun getItemViewType(position: Int): Int = if (items[position] is WeatherInfo) TYPE_CITY else TYPE_EMPTY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_CITY) WeatherViewHolder(parent.inflate(LayoutRes2.list_item_weather_city))
        else EmptyStateViewHolder(EmptyStateView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is WeatherViewHolder && item is WeatherInfo) holder.bind(item, editMode, listener)
        else if (holder is EmptyStateViewHolder && item is CityHintModel) holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    private companion object {
        const val TYPE_CITY = 0
        const val TYPE_EMPTY = 1
    }
}
