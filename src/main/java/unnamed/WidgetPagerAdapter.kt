/*
 * Pager adapter showing one ConfigureWidgetFragment per weather widget, where setWidgets replaces
 * the whole list and then notifies the pager.
 */
package unnamed

import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class WidgetPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

    private val widgets = ArrayList<WeatherWidget>()

    fun setWidgets(widgets: List<WeatherWidget>) {
        this.widgets.clear()
        this.widgets.addAll(widgets)
        notifyDataSetChanged()
    }

    /**
     * FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so pages
     * already created can keep fragments built from the previous list.
     */
    override fun getItem(position: Int): Fragment {
        return ConfigureWidgetFragment.newInstance(widgets[position].config.widgetType, widgets[position].id, true)
    }

    override fun getCount(): Int {
        return widgets.size
    }

}
