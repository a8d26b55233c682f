package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.AuthorizationRequiredException
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.ProfileInfoWidgetView
import unnamed.AuthRepository2
import unnamed.CommentsRepository4
import unnamed.Profile
import unnamed.Router
import io.reactivex.disposables.Disposable
import unnamed.userDetailsScreen

/**
 * Shows either the guest block or the user profile, along with an unread answer counter fed by
 * observeUnreadCount for the presenter's lifetime.
 */
@InjectViewState
class ProfileInfoViewPresenter(
    private val router: Router,
    private val profileFacade: AuthRepository2,
    private val commentsFacade: CommentsRepository4
) : BasePresenter<ProfileInfoWidgetView>() {

    private var profile: Profile? = null
    private var loading = false
    private var profileLoaded = false
    private var commentsCount = 0

    private var commentsSubscription: Disposable? = null

    init {
        // drop a previous subscription before observing the counter again
        commentsSubscription?.dispose()
        commentsSubscription = commentsFacade.observeUnreadCount()
            .subscribe({ onCommentsCountLoaded(it) }, { onCommentsCountError(it) })
    }

    private fun subscribeCommentsCount() {
        addToComposite(commentsFacade.count.subscribe({}, {}))
    }

    private fun onCommentsCountLoaded(integer: Int) {
        commentsCount = integer
        viewState.showAnswerComments(commentsCount)
    }

    private fun onCommentsCountError(it: Throwable) {
        // errors of the counter stream are ignored
    }

    private fun loadProfile() {
        // Re-sends the last known count so the counter isn't blank while the profile request runs.
        viewState.showAnswerComments(commentsCount)
        addToComposite(profileFacade.getUserProfile(false).subscribe({ onProfileLoaded(it) }, { onProfileError(it) }))
        subscribeCommentsCount()
    }

    private fun onProfileLoaded(d: Profile) {
        loading = false
        viewState.showLoading(false)
        profile = d
        if (d.isGuest) {
            viewState.showGuest()
        } else {
            viewState.showUserProfile(d)
        }

        // This flag is true for a guest and false for a user; refresh uses it to choose between
        // redrawing the cached user profile or the guest block before reloading.
        profileLoaded = d.isGuest
    }

    private fun onProfileError(it: Throwable) {
        // An authorization failure also clears the stored profile; the outcome of that clear is
        // ignored.
        if (it is AuthorizationRequiredException) {
            addToComposite(profileFacade.clearUserProfile()
                .subscribe(
                    { onProfileCleared(it) },
                    { onProfileClearError(it) }
                ))
        }
        loading = false
        // Setting the flag makes a later refresh that has a cached profile take the guest branch.
        profileLoaded = true
        viewState.showLoading(false)
        viewState.showGuest()
    }

    private fun onProfileCleared(it: Boolean) {
    }

    private fun onProfileClearError(it: Throwable) {
    }

    /**
     * No profile and idle starts a load; a load in flight only keeps the spinner; otherwise the
     * cached state is drawn at once and reloaded behind it.
     */
    fun refresh() {
        val d = profile
        if (d == null && !loading) {
            loading = true
            loadProfile()
            viewState.showLoading(true)
        } else if (loading) {
            viewState.showLoading(true)
        } else if (d != null && !profileLoaded) {
            viewState.showLoading(false)
            viewState.showUserProfile(profile!!)
            loadProfile()
        } else {
            viewState.showLoading(false)
            viewState.showGuest()
            loadProfile()
        }
    }

    /**
     * Navigation is refused while a load is in flight; the return value tells the caller whether
     * it happened.
     */
    fun requestProfileIfIdle(): Boolean {
        if (!loading) {
            router.navigateTo(userDetailsScreen())
            return true
        }
        return false
    }
}
