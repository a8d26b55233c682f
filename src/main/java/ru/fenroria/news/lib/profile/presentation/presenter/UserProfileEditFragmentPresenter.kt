/*
 * Drives a profile edit form built around a mutable Profile.Draft. The draft is built from the
 * profile loaded on first attach or on reload. Each setter changes the draft and redraws the form
 * from it, together with the pending avatar URL. saveProfile validates the draft, sends it with
 * that URL, and leaves the screen once the update emits.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.UserProfileEditFragmentView
import unnamed.AuthRepository2
import unnamed.Gender
import unnamed.Profile
import unnamed.Router

@InjectViewState
class UserProfileEditFragmentPresenter(
    private val router: Router,
    private val profileFacade: AuthRepository2
) : BasePresenter<UserProfileEditFragmentView>() {

    /**
     * Null until a profile load succeeds; while it is null, the setters change no field and
     * pushDraftToView draws nothing.
     */
    private var draft: Profile.Draft? = null
    /**
     * A newly picked avatar URL, kept apart from the draft and passed both to the view and to the
     * update call.
     */
    private var avatarUrl: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadProfileForEdit()
        viewState.showLoading(true)
    }

    fun reloadProfile() {
        loadProfileForEdit()
    }

    private fun loadProfileForEdit() {
        addToComposite(profileFacade.getUserProfile(true)
            .subscribe(
                { onProfileForEditLoaded(it) },
                { onProfileForEditError(it)  }
            ))
    }

    private fun onProfileForEditLoaded(x: Profile) {
        viewState.showLoading(false)
        // A successful reload replaces the draft, so unsaved edits are dropped, but avatarUrl is
        // kept.
        draft = Profile.Draft().fromProfile(x)
        viewState.showUserProfile(x, avatarUrl)
    }

    private fun onProfileForEditError(e: Throwable) {
        viewState.showLoading(false)
        viewState.showError(e)
    }

    private fun onProfileUpdated(b: Boolean) {
        viewState.showUpdatingProgress(false)
        router.exit()
    }

    private fun onProfileUpdateError(e: Throwable) {
        viewState.showUpdatingProgress(false)
        viewState.showUpdateError(e)
    }

    private fun validateDraft(): Boolean {
        // Returns false when there is no draft; otherwise it checks the username and then the
        // about text, and shows only the first error it finds.
        val localDraft = draft ?: return false
        val trim = localDraft.username.trim()
        // The length is counted after trimming and must lie within 3..35: for example, "  ab "
        // trims to 2 characters and fails.
        if (trim.length < 3 || trim.length > 35) {
            viewState.showUserNameError()
            return false
        }
        // The 250 limit counts the about text untrimmed.
        if (localDraft.about.length > 250) {
            viewState.showAboutError()
            return false
        }
        return true
    }

    private fun pushDraftToView() {
        if (draft != null) {
            viewState.showUserProfile(draft!!.toProfile(), avatarUrl)
        }
    }

    fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    fun setAbout(about: String) {
        val localDraft = draft
        if (localDraft != null) {
            localDraft.about = about
        }
        pushDraftToView()
    }

    fun setAvatarUrl(avatarUrl: String?) {
        // A null URL leaves the current pending avatar in place.
        if (avatarUrl != null) {
            this.avatarUrl = avatarUrl
            pushDraftToView()
        }
    }

    fun clearAvatar() {
        val localDraft = draft
        if (localDraft != null) {
            localDraft.avatar = ""
        }
        avatarUrl = null
        pushDraftToView()
    }

    fun setBirthday(birthday: String) {
        val localDraft = draft
        if (localDraft != null) {
            localDraft.birthday = birthday
        }
        pushDraftToView()
    }

    fun setGender(i: Int) {
        val localDraft = draft
        if (localDraft != null) {
            // Index 0 maps to MALE and 1 to FEMALE; any other index, for example 2 or -1, maps to
            // UNKNOWN.
            localDraft.gender = when (i) {
                0 -> Gender.MALE
                1 -> Gender.FEMALE
                else -> Gender.UNKNOWN
            }
        }
        pushDraftToView()
    }

    fun setUsername(username: String) {
        val localDraft = draft
        if (localDraft != null) {
            localDraft.username = username
        }
        pushDraftToView()
    }

    /**
     * Returns true only once the update request has started; false means there is no draft or a
     * check failed.
     */
    fun saveProfile(): Boolean {
        if (draft == null) return false
        if (!validateDraft()) return false
        viewState.showUpdatingProgress(true)
        addToComposite(profileFacade.updateUserProfile(draft!!.toProfile(), avatarUrl)
            .subscribe(
                { onProfileUpdated(it) },
                { onProfileUpdateError(it) }
            ))
        return true
    }
}
