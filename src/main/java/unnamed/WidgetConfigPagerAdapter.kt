/*
 * Pages through news widget configurations, one configure fragment per widget, and only the
 * visible page's fragment is moved to the resumed state. getItem builds each fragment from that
 * widget's type and id, passing true.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData

class WidgetConfigPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val widgets: MutableList<NewsWidgetData> = mutableListOf()

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's, then
     * notifies the pager so the count and pages refresh.
     */
    fun setWidgets(list: List<NewsWidgetData>) {
        widgets.clear()
        widgets.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = widgets.size

    override fun getItem(position: Int): Fragment {
        return NewsConfigureWidgetFragment.newInstance(
            widgets[position].config.widgetType,
            widgets[position].config.id,
            true
        )
    }

}
