/*
 * Builds a modular screen whose list part is HistoryFragment.newInstance(true) and whose title is
 * the history string; newInstance stores the given ModularParams under "extra_modular_params", the
 * key NewsModularFragment also reads back.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import unnamed.StringIds

class HistoryModularFragment : AbstractModularFragment() {
    override fun createListFragment(): AbstractListFragment {
        return HistoryFragment.newInstance(true)
    }

    override val screenTitle: String get() = getString(StringIds.history)

    companion object {
        fun newInstance(modularParams: AbstractModularFragment.ModularParams): HistoryModularFragment =
            HistoryModularFragment().apply {
                val arguments = Bundle()
                arguments.putSerializable("extra_modular_params", modularParams)
                this.arguments = arguments
            }
    }
}
