package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.weather.presentation.ui.widget.WeatherDayTimeFullWidget
import ru.fenroria.news.lib.weather.presentation.ui.widget.WeatherDayTimePreviewWidget

/**
 * One forecast day of the weather screen: its date, sunrise and sunset, the moon, and its four
 * day parts, collapsed to icons and temperatures or expanded to full rows. A tap on the row
 * toggles it; the adapter (the TabStateHost) keeps the state per position.
 */
class ForecastItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val previews = listOf(IdRes.preview1, IdRes.preview2, IdRes.preview3, IdRes.preview4)
        .map { itemView.findViewById<WeatherDayTimePreviewWidget>(it) }
    private val rows = listOf(IdRes.full1, IdRes.full2, IdRes.full3, IdRes.full4)
        .map { itemView.findViewById<WeatherDayTimeFullWidget>(it) }
    private val titles = listOf(StringIds.night, StringIds.morning, StringIds.day, StringIds.evening)

    fun bind(forecast: DayForecast, position: Int, stateSaver: TabStateHost) {
        val expanded = stateSaver.isTabEnabled(position)
        itemView.findViewById<TextView>(IdRes.date).text =
            "${formatWeekday(forecast.date, true)}, ${formatDayMonthFull(forecast.date)}"
        itemView.findViewById<TextView>(IdRes.sunriseValue).text =
            itemView.context.getString(StringIds.sunrise, forecast.sunrise, forecast.sunset)
        // The mapper stores the moon's illuminated percent in uvIndex.
        itemView.findViewById<ImageView>(IdRes.moonIcon)
            .setImageResource(WeatherIconMapper.getMoonIcon(forecast.uvIndex, forecast.moonPhase))
        val now = System.currentTimeMillis()
        for (i in previews.indices) {
            val hour = forecast.hours.getOrNull(i)
            previews[i].visibility = if (hour != null && !expanded) View.VISIBLE else View.GONE
            rows[i].visibility = if (hour != null && expanded) View.VISIBLE else View.GONE
            if (hour == null) continue
            // Day parts are six hours long from midnight; a part is passed once it has ended.
            val passed = forecast.date + (i + 1) * 6 * 60 * 60 * 1000L < now
            previews[i].bind(hour, if (passed) ColorRes.weather_passed else ColorRes.weather_regular)
            rows[i].setTitle(titles[i])
            rows[i].bind(hour, passed)
        }
        itemView.setOnClickListener { stateSaver.setTabState(!expanded, position) }
    }
}
