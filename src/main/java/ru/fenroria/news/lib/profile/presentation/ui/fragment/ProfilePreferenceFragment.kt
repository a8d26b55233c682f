/*
 * Base preference fragment that keeps ListPreference summaries showing their chosen entry.
 * onResume walks the screen and sets each list's summary. onPreferenceChange first passes the new
 * value to the subclass hook, then sets the summary from that value. It also turns off reserved
 * icon space on every preference: once when the screen is set, and again whenever the adapter
 * reports a hierarchy change.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.annotation.SuppressLint
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.moxy.MvpPreferenceFragment

abstract class ProfilePreferenceFragment : MvpPreferenceFragment(), Preference.OnPreferenceChangeListener {


    protected abstract fun onPreferenceValueChanged(preference: Preference, newValue: Any)

    protected open fun syncListPreference(preference: Preference) {
        if (preference is ListPreference) {
            // The summary becomes the label of the currently stored value, not the raw value.
            preference.summary = preference.entry
        }
    }

    /**
     * This walk descends only through PreferenceCategory. Any other nested group is passed to
     * syncListPreference, which leaves non-list preferences alone.
     */
    private fun applyToPreference(preference: Preference) {

        if (preference is PreferenceCategory) {
            val category = preference
            var i = 0
            val n = category.preferenceCount
            while (i < n) {
                applyToPreference(category.getPreference(i))
                i++
            }
        } else {
            syncListPreference(preference)
        }

    }

    private fun applyToScreen() {
        var i = 0
        val n = preferenceScreen.preferenceCount
        while (i < n) {
            applyToPreference(preferenceScreen.getPreference(i))
            i++
        }
    }

    private fun updateListSummary(preference: Preference, value: Any) {
        if (preference !is ListPreference) return

        // For a ListPreference the new value must be a String, or the cast throws. An unmatched
        // value gives index -1 and clears the summary to null.
        val index = preference.findIndexOfValue(value as String)
        preference.summary = (if (index >= 0 && preference.entries != null)
            preference.entries[index]
        else
            null)
    }

    override fun onResume() {
        super.onResume()
        // Apply any changes to our preferences
        applyToScreen()
    }

    override fun onPreferenceChange(preference: Preference, value: Any): Boolean {
        // The subclass hook sees the value before the summary changes. Returning true tells the
        // Preference to accept and store the new value.
        onPreferenceValueChanged(preference, value)
        updateListSummary(preference, value)
        return true
    }

    override fun setPreferenceScreen(preferenceScreen: PreferenceScreen?) {
        if (preferenceScreen != null) {
            // Icon space is cleared before super binds the screen, so the first layout already has
            // no icon indent.
            hideRecursively(preferenceScreen)
        }
        super.setPreferenceScreen(preferenceScreen)
    }

    override fun onCreateAdapter(preferenceScreen: PreferenceScreen?): RecyclerView.Adapter<*> {
        return object : PreferenceGroupAdapter(preferenceScreen) {
            @SuppressLint("RestrictedApi")
            override fun onPreferenceHierarchyChange(preference: Preference?) {

                // Categories are skipped; other preferences are handled recursively.
                if (preference !is PreferenceCategory && preference != null) {
                    hideRecursively(preference)
                }
                // super runs after the change, so the adapter rebuilds with reserved icon space
                // already turned off.
                super.onPreferenceHierarchyChange(preference)
            }
        }
    }

    private fun hideRecursively(preference: Preference) {
        // Unlike applyToPreference, this recurses into every PreferenceGroup, including categories
        // and nested screens.
        preference.isIconSpaceReserved = false
        if (preference is PreferenceGroup) {
            var i = 0
            val n = preference.getPreferenceCount()
            while (i < n) {
                hideRecursively(preference.getPreference(i))
                i++
            }
        }
    }
}
