/*
 * Drives the Weather tab, its city settings screen and the 4x2 weather widget under Robolectric,
 * using the data that the inherited `server` seed serves, and checks what each screen shows. Small
 * helpers walk view trees for visible texts or the first view of a type, open the main activity on
 * the weather tab, and build whichever activity another one started. Answers arrive on background
 * threads, so each interaction is followed by idle(), which alternates main-looper time with real
 * sleeps. Before each test the weather Realm file is deleted so that cities stored by an earlier
 * test don't show. Two shadows stand in for partial widget updates and the wallpaper drawable.
 */
package ru.fenroria.news

import android.app.Activity
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.graphics.drawable.Drawable
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentFactory
import io.realm.Realm
import io.realm.RealmConfiguration
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import ru.fenroria.news.lib.weather.data.storage.entities.ForecastStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.HourStoredObject
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x2
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity
import unnamed.weatherWidgetSettingsScreen

/** The Weather tab, its cities and the weather widgets, on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WeatherTest.NoWallpaper::class])
class WeatherTest : BackendTest() {

    /** Background answers arrive (the city search waits 300 ms), and the main looper runs what they post. */
    private fun idle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }

    /**
     * Collects the text of each visible TextView, depth first and in child order; a hidden view
     * drops its whole subtree, so labels under a gone container never count, and leaves that are
     * not TextViews add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view of the given type in depth-first pre-order, the root included; unlike
     * texts() it ignores visibility, and it gives null when no view matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The row of a list that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        val list = activity.findViewById<ViewGroup>(R.id.cityRecyclerView)
        // Only the rows the RecyclerView has currently attached are searched, so the row must be
        // laid out on screen; first() throws if no row shows the text.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    private fun weatherTab(): BottomBarNavigationActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() runs create, start and resume, and idleUntilDigest waits before the weather tab
        // is selected.
        val activity = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, intent).setup().get()
        idleUntilDigest(activity)
        idle()
        // Clicking the bottom-bar item action_map is what brings up the views that tabs() and
        // currentWeatherView are later read from.
        activity.findViewById<View>(R.id.action_map).performClick()
        idle()
        return activity
    }

    private fun tabs(activity: Activity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Tab titles in display order; the `!!` fails if a tab index has no tab.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** The activity that [from] started last, created as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun started(from: Activity): AppCompatActivity {
        // nextStartedActivity takes the most recent started intent off the shadow's list, so each
        // started() call consumes one; the intent must carry an explicit component or the `!!`
        // throws.
        val intent = shadowOf(from).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The Realm stand-in keeps its stores for the whole run: each test starts without stored cities. */
    @Before
    fun noStoredCities() {
        // The configuration is built with the same file name the app's weather store uses, so
        // deleting it removes the cities from earlier tests.
        Realm.deleteRealm(RealmConfiguration.Builder().name("ngs.news.realm.weather.db").build())
    }

    @Test
    fun theWeatherTabShowsTheServersWeatherForTheRegionsCitiesAndATabSelectsACity() {
        val activity = weatherTab()
        // Region 42's cities in the seed; the config's default city (novosibirsk) is shown first.
        assertEquals(listOf("Новосибирск", "Бердск"), tabs(activity))
        val current = activity.findViewById<View>(R.id.currentWeatherView)
        // The list of texts is the failure message, so a failed check shows what the card held.
        assertTrue(texts(current).toString(), "−12°" in texts(current) && "Ощущается как −18°" in texts(current))

        (activity.findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        idle()
        // Clicking the second tab strip child selects the second city, and the same
        // current-weather view now shows it.
        assertTrue(texts(current).toString(), "Бердск" in texts(current) && "−13°" in texts(current))
        // Each stored hour of the forecasts is stored once, in its day.
        Realm.getInstance(RealmConfiguration.Builder().name("ngs.news.realm.weather.db").build()).use { realm ->
            val hours = realm.where(ForecastStoredObject::class.java).findAll().sumOf { it.hours.size }
            // A count above zero keeps the next check from passing on empty stores; matching the
            // count of hours reached through forecasts with the count of all hour rows catches
            // hours that are duplicated or left without a forecast.
            assertTrue(hours > 0)
            assertEquals(hours, realm.where(HourStoredObject::class.java).findAll().size)
        }
    }

    @Test
    fun aCityFoundBySearchAddsItsPageAndDeletingItRemovesThePage() {
        val activity = weatherTab()
        // city_list starts the settings activity, which started() then builds.
        activity.findViewById<View>(R.id.city_list).performClick()
        idle()
        val settings = started(activity)
        // The decor view covers the whole window, so both default cities are found wherever they
        // sit.
        assertTrue(texts(settings.window.decorView).containsAll(listOf("Новосибирск", "Бердск")))

        settings.findViewById<View>(R.id.search).performClick()
        // Clicking search expands the SearchView inside the toolbar; it is found by type.
        val search = find(settings.findViewById(R.id.toolbar), SearchView::class.java)!!
        search.setQuery("Атлантида", false)
        // idle() outlasts the search's 300 ms wait before the answer is shown.
        idle()
        assertTrue("Ничего не найдено" in texts(settings.findViewById(R.id.cityRecyclerView)))

        search.setQuery("Омск", false)
        idle()
        // Tapping a result adds the city; the main activity, still alive behind the settings
        // screen, gains a third tab.
        row(settings, "Омск").performClick()
        idle()
        assertEquals(listOf("Новосибирск", "Бердск", "Омск"), tabs(activity))

        // Edit mode shows the delete button of the cities the user added; leaving the screen deletes.
        settings.findViewById<View>(R.id.mode_edit).performClick()
        idle()
        // The delete icon sits in the row itself and is only reachable in edit mode.
        row(settings, "Омск").findViewById<View>(R.id.deleteIcon).performClick()
        settings.findViewById<View>(R.id.mode_edit).performClick()
        // The first ImageButton found in the toolbar is clicked to leave the screen; the
        // assertions below show that the deletion has reached the tabs by the time the screen
        // finishes.
        find(settings.findViewById(R.id.toolbar), ImageButton::class.java)!!.performClick()
        idle()
        assertTrue(settings.isFinishing)
        assertEquals(listOf("Новосибирск", "Бердск"), tabs(activity))
    }

    @Test
    fun aConfigured4x2WidgetShowsItsCitysWeatherOpensItsCityIsListedAndDeletingItRemovesItsConfig() {
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        val widgets = shadowOf(manager)
        val id = widgets.createWidget(WeatherWidgetProvider4x2::class.java, R.layout.weather_widget_4x2)
        idle()

        // The launcher opens the configure screen; the city is picked on the city screen.
        val configure = Robolectric.buildActivity(Class.forName("ru.fenroria.news.lib.weather.presentation.ui.activity.ConfigureActivity4x2") as Class<AppCompatActivity>,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        idle()
        // Before any choice the configure screen shows Новосибирск, the first city of the seed.
        assertEquals("Новосибирск", configure.findViewById<TextView>(R.id.city).text.toString())
        configure.findViewById<View>(R.id.city).performClick()
        // The city picker is started for a result; started() builds it from the started-activity
        // list, while the for-result record stays in its own list for the hand-off below.
        val cities = started(configure)
        row(cities, "Бердск").performClick()
        idle()
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code is delivered by hand with null data; the city label still changes, so the
        // choice does not travel in the result intent.
        shadowOf(configure).receiveResult(shadowOf(configure).nextStartedActivityForResult.intent, shadowOf(cities).resultCode, null)
        idle()
        assertEquals("Бердск", configure.findViewById<TextView>(R.id.city).text.toString())
        configure.findViewById<View>(R.id.createButton).performClick()
        idle()
        // RESULT_OK tells the launcher the widget was configured.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).resultCode)

        // Android's periodic update.
        widgets.getAppWidgetProviderFor(id).onUpdate(app, manager, intArrayOf(id))
        idle()
        val view = widgets.getViewFor(id)
        // startsWith allows the label to carry more text after the city name.
        assertTrue(texts(view).toString(), texts(view).any { it.startsWith("Бердск") })
        // The cast throws unless the temperature is shown as a bitmap, which the widget draws into
        // an ImageView.
        assertNotNull((view.findViewById<ImageView>(R.id.currentTemperature).drawable as BitmapDrawable).bitmap)

        // A tap on the widget opens the launcher on the Weather tab, at the widget's city.
        view.findViewById<View>(R.id.widgetContainer).performClick()
        // The widget click starts its intent through the application, so the launcher is built
        // from the application shadow's started list.
        val launcher = Robolectric.buildActivity(BottomBarNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        assertTrue("Бердск" in texts(launcher.findViewById<View>(R.id.currentWeatherView)))
        // Builds a new settings fragment on each call and swaps it in with commitNow(), so its
        // view exists before the texts are read.
        fun listed(): List<String> {
            val screen = weatherWidgetSettingsScreen().createFragment(FragmentFactory())
            launcher.supportFragmentManager.beginTransaction().replace(R.id.container, screen).commitNow()
            idle()
            return texts(screen.requireView())
        }
        assertTrue(listed().toString(), "Бердск" in listed())

        // AppWidgetProvider.onReceive turns ACTION_APPWIDGET_DELETED with a single
        // EXTRA_APPWIDGET_ID into onDeleted for that id.
        widgets.getAppWidgetProviderFor(id).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        idle()
        assertTrue(listed().toString(), "Виджеты не добавлены" in listed())
    }

    @Test
    fun aLightCloudyKeyShowsTheMostlyCloudyIcon() {
        // The seed belongs to the shared server, so the icon key is changed in place and restored
        // in finally for the later tests.
        val novosibirsk = server.state.seed.weather.current.first { it.city == "novosibirsk" }
        val icon = novosibirsk.icon
        novosibirsk.icon = "light_cloudy_light_snow"
        try {
            val shown = weatherTab().findViewById<View>(R.id.currentWeatherView).findViewById<ImageView>(R.id.weatherIconWeb)
            // createdFromResId gives the resource the drawable was loaded from; comparing its
            // entry name checks which icon the key was mapped to.
            assertEquals("ic_mostly_cloudy_light_snow", shown.resources.getResourceEntryName(shadowOf(shown.drawable).createdFromResId))
        } finally {
            novosibirsk.icon = icon
        }
    }

    @Test
    @Config(shadows = [PartialUpdates::class])
    fun a4x2WidgetWidenedFromMediumShowsItsWeatherInfo() {
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(WeatherWidgetProvider4x2::class.java, R.layout.weather_widget_4x2)
        val configure = Robolectric.buildActivity(Class.forName("ru.fenroria.news.lib.weather.presentation.ui.activity.ConfigureActivity4x2") as Class<AppCompatActivity>,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        idle()
        // Creating without picking a city configures the widget with the default city.
        configure.findViewById<View>(R.id.createButton).performClick()
        idle()
        // The launcher resizes the widget: medium (three forecasts), then wide (six forecasts and the info).
        listOf(150, 320).forEach { width ->
            manager.updateAppWidgetOptions(id, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width); putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110) })
        }
        // The view is read only after both resizes, so it reflects the 320-wide update that came
        // after the 150-wide one.
        assertEquals(View.VISIBLE, shadowOf(manager).getViewFor(id).findViewById<View>(R.id.weatherInfoBlock).visibility)
    }

    /** Robolectric drops partial widget updates; the launcher applies them to the widget's view, as Android does. */
    @Implements(AppWidgetManager::class)
    class PartialUpdates : ShadowAppWidgetManager() {
        @Implementation
        fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) {
            // reapply() runs the RemoteViews actions on the widget's existing view instead of
            // replacing it, so an earlier full update stays in place underneath.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId))
        }
    }

    /** Robolectric's own WallpaperManager shadow names an SDK 36 class that SDK 35 lacks: no wallpaper here. */
    @Implements(WallpaperManager::class)
    class NoWallpaper {
        @Implementation
        fun getDrawable(): Drawable? = null
    }
}
