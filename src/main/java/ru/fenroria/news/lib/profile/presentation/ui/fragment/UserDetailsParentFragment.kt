/*
 * Hosts a profile screen that shows either the sign-in screen or the commentator profile in one
 * child container. newInstance stores the profile id in the arguments, and the Moxy presenter,
 * built from the injected router and AuthFacade, picks the screen by calling showAuthScreen or
 * showUserDetails. Each of those reuses a child fragment found by its tag before creating a new
 * one, then replaces the container's content.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.os.Bundle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.profile.presentation.presenter.UserDetailsParentFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.UserDetailsParentFragmentView
import unnamed.AuthFacade
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.Router
import unnamed.RouterProvider
import unnamed.getComponent

class UserDetailsParentFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks,
    UserDetailsParentFragmentView, RouterProvider {
    companion object {
        fun newInstance(profileId: Long): UserDetailsParentFragment {
            return UserDetailsParentFragment().apply {
                arguments = Bundle().apply {
                    // Readers of this key, showUserDetails and UserCommentsFragment, fall back to
                    // 0 when it is absent.
                    putLong("extra profile_id", profileId)
                }
            }
        }
    }

    override val layoutRes = LayoutResources.fragment_user_details_parent

    @InjectPresenter
    lateinit var presenter: UserDetailsParentFragmentPresenter

    @Inject
    lateinit var parentRouter: Router

    @Inject
    lateinit var authFacade: AuthFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because createPresenter uses parentRouter and
        // authFacade.
        activity?.getComponent()?.injectUserDetailsParent(this)
        super.onCreate(savedInstanceState)
    }

    override fun showAuthScreen() {
        // Looking up the tag first reuses a restored AuthFragment instead of creating a second
        // one.
        var authFragment = childFragmentManager.findFragmentByTag("AuthFragment Tag")
        if (authFragment == null)
            authFragment = AuthFragment.create()
        childFragmentManager.beginTransaction().replace(
            IdResources.userDetailsContainer,
            authFragment,
            "AuthFragment Tag"
        ).commit()
    }

    override fun showUserDetails() {
        var commentatorFragment = childFragmentManager.findFragmentByTag("UserProfileFragment Tag")
        if (commentatorFragment == null)
            commentatorFragment = CommentatorProfileFragment.newInstance(
                arguments?.getLong(
                    "extra profile_id"
                ) ?: 0L
            )
        childFragmentManager.beginTransaction().replace(
            IdResources.userDetailsContainer,
            commentatorFragment,
            "UserProfileFragment Tag"
        ).commit()
    }

    @ProvidePresenter
    fun createPresenter(): UserDetailsParentFragmentPresenter {
        return UserDetailsParentFragmentPresenter(parentRouter, authFacade)
    }

    /**
     * Back handling depends on the result of the presenter's onBackPressed.
     */
    override fun isSubscribed(): Boolean = presenter.onBackPressed()
    /**
     * Lets child fragments reach the injected router through RouterProvider.
     */
    override val router: Router get() {
        return parentRouter
    }
}
