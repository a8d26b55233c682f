/*
 * Picks the first screen of the user-details container by login state: user details when signed
 * in, the auth screen otherwise. The check runs only on the first view attach.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.UserDetailsParentFragmentView
import unnamed.AuthFacade
import unnamed.Router

@InjectViewState
class UserDetailsParentFragmentPresenter(
    private val router: Router,
    private val authFacade: AuthFacade
) : BasePresenter<UserDetailsParentFragmentView>() {

    /**
     * Leaves through the router and reports the back press as handled.
     */
    fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (authFacade.isLoggedIn()) {
            viewState.showUserDetails()
        } else {
            viewState.showAuthScreen()
        }
    }
}
