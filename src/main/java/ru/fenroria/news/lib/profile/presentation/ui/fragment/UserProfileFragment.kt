/*
 * WebFragment that takes its component from the hosting activity and is created through
 * newInstance, which stores the url and name as arguments via createArguments.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import ru.fenroria.news.lib.core.ui.WebFragment
import unnamed.ContentItemInfo
import unnamed.getComponent

class UserProfileFragment : WebFragment() {

    override val component: ContentItemInfo get() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so
        // component may only be read while attached.
        val component = requireActivity().getComponent()
        return component
    }

    companion object {

        fun newInstance(url: String, name: String): UserProfileFragment {
            val fragment = UserProfileFragment()
            fragment.arguments = createArguments(url, name)
            return fragment
        }
    }
}
