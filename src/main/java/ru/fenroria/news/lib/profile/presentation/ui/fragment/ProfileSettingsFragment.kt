/*
 * Builds the profile settings screen from a preferences XML resource and wires each item either to
 * a router screen on click or to this fragment as its change listener. Setup is split across
 * lifecycle callbacks: onCreate injects dependencies and sets up items that need only stored
 * values, onViewCreated handles items tied to the view, and onStart re-syncs comment sorting.
 * Changes from items that register this fragment as listener all go through
 * onPreferenceValueChanged, which writes to SettingsStore2, ThemePreferences or the CoreApp timer
 * object depending on the key. Private helpers map enum values to and from the string values the
 * list items hold.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import java.text.DecimalFormat
import javax.inject.Inject
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.Preferences
import ru.fenroria.news.lib.core.entity.TextScale
import ru.fenroria.news.lib.core.entity.ThemeMode
import ru.fenroria.news.lib.core.entity.ThemePreferences
import ru.fenroria.news.lib.profile.presentation.ui.widget.ProfileInfoView
import unnamed.commentsRepository
import unnamed.AnimationHelper
import unnamed.AppComponent10
import unnamed.AuthRepository2
import unnamed.FlagHolder
import unnamed.R
import unnamed.Router
import unnamed.SettingsStore2
import unnamed.StateHolder
import unnamed.WidgetType2
import unnamed.aboutAppScreen
import unnamed.aboutCompanyScreen
import unnamed.getComponent
import unnamed.getFolderSize
import unnamed.newsWidgetSettingsScreen
import unnamed.sendNewsScreen
import unnamed.supportScreen
import unnamed.weatherWidgetSettingsScreen
import unnamed.Analytics

class ProfileSettingsFragment : ProfilePreferenceFragment() {
    /**
     * The injected fields are filled by injectUserDetails in onCreate; if the activity is null
     * there, injection is skipped and the first access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userPreferencesStorage: SettingsStore2
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var eventBus: StateHolder
    @Inject
    lateinit var profileFacade: AuthRepository2
    @Inject
    lateinit var appThemeController: ThemePreferences
    @Inject
    lateinit var analytics: Analytics

    /**
     * Taken from CoreApp.timer in onCreate, before setupPushSwitcherPreference reads it; the push
     * switch and region changes also go through it.
     */
    private lateinit var pushManager: Preferences

    /**
     * Left empty because onCreate adds the preferences itself after super.onCreate.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, since every setup call below reads injected fields.
        activity?.let { getComponent(it) }?.injectUserDetails(this)
        pushManager = (requireContext().applicationContext as CoreApp).timer
        // The XML must be loaded before the setup calls, because each one looks up its item with
        // findPreference and silently does nothing when the item is absent.
        addPreferencesFromResource(R.xml.preferences_main)
        setupAboutPreference()
        setupFeedbackPreference()
        setupPreferencesByMode()
        setupSendNewsPreference()
        setupCompanyPreference()
        setupPushSwitcherPreference()
        setupWeatherWidgetPreference()
        setupNewsWidgetPreference()
        setupStartScreenPreference()
        setupCommentsPreferences()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return AnimationHelper.createAnimation(nextAnim, context, view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The view from super may be null, in which case neither the background nor the toolbar is
        // set.
        view?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        setupToolbar(view)
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on create, so the sort list is re-read from storage each
        // time the fragment becomes visible.
        setupCommentsSortPreference()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupProfileView()
        setupFontSizePreference()
        setupAppThemePreference()
        setupClearCachePreference()
    }

    /**
     * Dispatches on the preference key, comparing it with each resource string in turn; a key
     * matching no branch is ignored.
     */
    override fun onPreferenceValueChanged(
        preference: Preference,
        newValue: Any,
    ) {
        preference.key.also { key ->

            when (key) {
                getString(R.string.start_screen_preference_key) -> {
                    userPreferencesStorage.setSession(startScreenFromKey(newValue as String))
                }
                getString(R.string.font_size_preference_key) -> {
                    // Only this branch parses a number without a catch, so an entry value that is
                    // not a float throws; if getUserRecord() returns null, nothing is applied.
                    userPreferencesStorage.getUserRecord()?.showRate(TextScale.fromScale((newValue as String).toFloat()))
                }
                getString(R.string.app_theme_preference_key) -> {
                    appThemeController.setTheme(parseAppTheme(newValue as String))
                }
                getString(R.string.region_key) -> {
                    // An empty value is ignored. For "12", region 12 is stored, the timer object
                    // reloads, and the summary is rebuilt from storage; for "ab", toInt throws and
                    // the method returns with nothing stored.
                    if ((newValue as String).isNotEmpty()) {
                        try {
                            userPreferencesStorage.setRegionId(newValue.toInt())
                            pushManager.reload()
                            setupRegionPreference()
                        } catch (e: NumberFormatException) {
                            return
                        }
                    }
                }
                getString(R.string.entrypoint_key) -> {
                    userPreferencesStorage.setAuthType(newValue as String)
                    // Re-reading from storage makes the text and summary show the stored value.
                    setupEntrypointPreference()
                }
                getString(R.string.comments_disabled_preference_key) -> {
                    (newValue as Boolean).let {
                        userPreferencesStorage.setDebugMode(it)
                        // The new flag is both stored and published on eventBus as a FlagHolder.
                        eventBus.setState(FlagHolder(it))
                    }
                }
                getString(R.string.push_switcher_preference_key) -> {
                    (newValue as Boolean).let {
                        pushManager.setNotificationsEnabled(it)
                    }
                }
                getString(R.string.comments_sort_preference_key) -> {
                    // Stored with setUserName, the same slot setupCommentsSortPreference reads
                    // back with getUserName.
                    userPreferencesStorage.setUserName(newValue as String)
                }
            }
        }
    }

    /**
     * Inverse of startScreenFromKey; the setup methods match these strings against the list's
     * values, and a string not among them selects index 0.
     */
    private fun startScreenToKey(rg: WidgetType2) = when (rg) {
        WidgetType2.DIGEST -> "digest"
        WidgetType2.WEATHER -> "weather"
        WidgetType2.PROFILE -> "profile"
    }

    /**
     * Any unrecognised key, including an empty one, maps to DIGEST.
     */
    private fun startScreenFromKey(key: String) = when (key) {
        "weather" -> WidgetType2.WEATHER
        "profile" -> WidgetType2.PROFILE
        "digest" -> WidgetType2.DIGEST
        else -> WidgetType2.DIGEST
    }

    /**
     * The view must contain a Toolbar with id toolbar and the activity must be an
     * AppCompatActivity; otherwise the cast or setTitle throws.
     */
    private fun setupToolbar(view: View?) {
        view?.apply {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.setTitle(R.string.profile_title)
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
        }
    }

    private fun setupCommentsSortPreference() {
        val commentsSortPreference = findPreference<ListPreference>(getString(R.string.comments_sort_preference_key))
        commentsSortPreference?.onPreferenceChangeListener = this
        val sortValue = userPreferencesStorage.getUserName()
        val index =
            commentsSortPreference?.findIndexOfValue(sortValue)
        commentsSortPreference?.setValueIndex(
            when {
                // A null index means the item was not found, so setValueIndex is skipped anyway;
                // -1 means the stored value is not in the list, and the first entry is selected.
                index == null -> 0
                index == -1 -> 0
                else -> index
            }
        )
    }

    private fun setupCommentsPreferences() {
        setupCommentsDisabledPreference()
        setupCommentsSortPreference()
    }

    private fun setupCommentsDisabledPreference() {
        val commentsPreference = findPreference<SwitchPreference>(getString(R.string.comments_disabled_preference_key))
        commentsPreference?.onPreferenceChangeListener = this
        // The switch state is read from isPushEnabled, while changes are written through
        // setDebugMode in onPreferenceValueChanged.
        val commentsDisabled = userPreferencesStorage.isPushEnabled()
        commentsPreference?.isChecked = commentsDisabled
    }

    private fun setupPushSwitcherPreference() {
        val pushSwitcherPreference =
            findPreference<SwitchPreference>(getString(R.string.push_switcher_preference_key))
        pushSwitcherPreference?.onPreferenceChangeListener = this
        val notificationsEnabled = pushManager.areNotificationsEnabled
        pushSwitcherPreference?.isChecked = notificationsEnabled
    }

    private fun setupFontSizePreference() {
        val fontSizePreference =
            findPreference<ListPreference>(getString(R.string.font_size_preference_key))
        fontSizePreference?.onPreferenceChangeListener = this
        // With a null user record this produces the string "null", which matches no entry and so
        // takes the -1 branch.
        val fontSize = userPreferencesStorage.getUserRecord()?.getProgress().toString()
        val index =
            fontSizePreference?.findIndexOfValue(fontSize)
        // An unknown stored size falls back to the second entry
        fontSizePreference?.setValueIndex(
            when {
                index == null -> 0
                index == -1 -> 1
                else -> index
            }
        )
    }

    private fun setupAppThemePreference() {
        val appThemePreference = findPreference<ListPreference>(getString(R.string.app_theme_preference_key))
        appThemePreference?.onPreferenceChangeListener = this
        val themeKey = appThemeToKey(appThemeController.theme)
        val index = appThemePreference?.findIndexOfValue(themeKey)
        // Same fallback as the other lists: an absent item or a theme key missing from the entries
        // selects index 0.
        appThemePreference?.setValueIndex(if (index == null || index == -1) 0 else index)
    }

    private fun setupAboutPreference() {
        val aboutPreference = findPreference<Preference>(getString(R.string.about_preference_key))
        // Returning true from each click listener marks the click as handled.
        aboutPreference?.setOnPreferenceClickListener {
            router.navigateTo(aboutAppScreen())
            true
        }
    }

    private fun setupSendNewsPreference() {
        val sendNewsPreference = findPreference<Preference>(getString(R.string.send_news_key))
        sendNewsPreference?.setOnPreferenceClickListener {
            router.navigateTo(sendNewsScreen())
            true
        }
    }

    private fun setupCompanyPreference() {
        val sendNewsPreference = findPreference<Preference>(getString(R.string.about_company_key))
        sendNewsPreference?.setOnPreferenceClickListener {
            router.navigateTo(aboutCompanyScreen())
            true
        }
    }

    private fun setupStartScreenPreference() {
        val startScreenPreference =
            findPreference<ListPreference>(getString(R.string.start_screen_preference_key))
        startScreenPreference?.onPreferenceChangeListener = this
        // With no stored session the list shows DIGEST.
        val startScreenKey = startScreenToKey(userPreferencesStorage.getSession() ?: WidgetType2.DIGEST)
        val index = startScreenPreference?.findIndexOfValue(startScreenKey)
        startScreenPreference?.setValueIndex(
            when {
                index == null -> 0
                index == -1 -> 0
                else -> index
            }
        )
    }

    private fun setupWeatherWidgetPreference() {
        val weatherWidgetPreference =
            findPreference<Preference>(getString(R.string.weather_widget_preference_key))
        weatherWidgetPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                router.navigateTo(weatherWidgetSettingsScreen())
                true
            }
    }

    private fun setupNewsWidgetPreference() {
        val weatherWidgetPreference =
            findPreference<Preference>(getString(R.string.news_widget_preference_key))
        weatherWidgetPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                router.navigateTo(newsWidgetSettingsScreen())
                true
            }
    }

    private fun setupClearCachePreference() {
        val weatherWidgetPreference =
            findPreference<Preference>(getString(R.string.clear_cache_key))
        // The size in bytes is divided by 1024*1024 and formatted with at most two decimals, so
        // 5,767,168 bytes gives 5.5 (the separator follows the default locale).
        val f = DecimalFormat("#0.##").format(getFolderSize(requireContext().cacheDir).toFloat() / (1024 * 1024))
        weatherWidgetPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                val applicationContext = (requireContext().applicationContext as CoreApp)
                // CoreApp.preferences gets onStart and then onStop, in that order, before the
                // cache directory is deleted.
                applicationContext.preferences.let {
                    it.onStart()
                    it.onStop()
                }

                // deleteRecursively returns true only if every file and the directory itself were
                // removed; on partial failure the summary keeps the old size.
                val deleted = context?.cacheDir?.deleteRecursively()

                if (deleted == true) {
                    weatherWidgetPreference?.summary =
                        "${DecimalFormat("#0.##").format(getFolderSize(requireContext().cacheDir).toFloat() /
                                (1024 * 1024))} Мб"
                }
                true
            }
        // The initial summary is the size measured when the item is set up, not when it is
        // clicked.
        weatherWidgetPreference?.summary =
            "${f} Мб"
    }

    private fun setupRegionPreference() {
        val regionPreference =
            findPreference<EditTextPreference>(getString(R.string.region_key))
        regionPreference?.onPreferenceChangeListener = this

        val regionValue = userPreferencesStorage.getRegionIdValue()
        // Text and summary both show the stored region id, so after an accepted change they
        // reflect what was saved.
        regionPreference?.text = regionValue.toString()
        regionPreference?.summary = regionValue.toString()
    }

    private fun setupEntrypointPreference() {
        val preference =
            findPreference<EditTextPreference>(getString(R.string.entrypoint_key))
        preference?.onPreferenceChangeListener = this

        val value = userPreferencesStorage.getAuthType()
        preference?.text = value
        preference?.summary = value
    }

    private fun setupPreferencesByMode() {
        // When this flag is set, the region, entry point and crash-test items are set up.
        // Otherwise the test category is removed from the screen.
        if (userPreferencesStorage.isNotificationsEnabled()) {
            setupRegionPreference()
            setupEntrypointPreference()
            setupCrashlyticsPreference()
        } else {
            openTestCategory()
        }
    }

    private fun openTestCategory() {
        // Removes the category together with all its children; if no item has that key, nothing
        // happens.
        preferenceScreen.removePreferenceRecursively(getString(R.string.test_category_key))
    }

    /**
     * Any unknown key falls back to LIGHT, and appThemeToKey below is its inverse.
     */
    private fun parseAppTheme(key: String) = when (key) {
        "light" -> ThemeMode.LIGHT
        "dark" -> ThemeMode.DARK
        "default" -> ThemeMode.DEFAULT
        else -> ThemeMode.LIGHT
    }

    private fun appThemeToKey(m: ThemeMode) = when (m) {
        ThemeMode.LIGHT -> "light"
        ThemeMode.DARK -> "dark"
        ThemeMode.DEFAULT -> "default"
    }

    private fun setupProfileView() {
        val profileView = findPreference<ProfileInfoView>(getString(R.string.profile_view_key))
        // The application must be a CoreApp whose coreComponent is the comments component, or
        // this cast throws.
        profileView?.attachDelegates(
            mvpDelegate,
            router,
            profileFacade,
            (activity?.applicationContext as CoreApp).coreComponent.commentsRepository,
        )
    }

    companion object {
        /**
         * Factory with no arguments, so the fragment carries no bundle state.
         */
        fun create() = ProfileSettingsFragment()
    }

    private fun setupCrashlyticsPreference() {
        val crashlyticsPreference =
            findPreference<Preference>(getString(R.string.crashlytics_key))
        crashlyticsPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Tapping this item throws an uncaught RuntimeException; it is only reached when
                // setupPreferencesByMode sets it up instead of removing the test category.
                throw RuntimeException("Test Crash")
            }
    }

    private fun setupFeedbackPreference() {
        val feedbacPreference = findPreference<Preference>(getString(R.string.send_feedback_key))
        feedbacPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // Like the other navigation items, the click only asks the router to open its
                // screen.
                router.navigateTo(supportScreen())
                true
            }
    }
}
