/*
 * Builds the favorites variant of the modular screen, supplying a favorites list fragment and a
 * title taken from string resources.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import ru.fenroria.news.lib.news.R

class FavoriteModularFragment : AbstractModularFragment() {

    override val screenTitle: String
        get() = getString(R.string.favorite)

    override fun createListFragment(): AbstractListFragment {
        return FavoriteFragment.createWithNested(true)
    }

    companion object {

        /**
         * Params are stored under EXTRA_MODULAR_PARAMS, which readModularParams in the base class
         * reads when there is no saved state.
         */
        fun newInstance(params: AbstractModularFragment.ModularParams): FavoriteModularFragment {
            val fragment = FavoriteModularFragment()
            val args = Bundle()
            args.putSerializable(AbstractModularFragment.EXTRA_MODULAR_PARAMS, params)
            fragment.arguments = args
            return fragment
        }
    }
}
