/*
 * Edits the signed-in user's profile under a Moxy presenter. The form's views are handed to
 * BirthdayFieldsController, and each of its callbacks forwards one edited value to the presenter.
 * The presenter answers through the view methods below, which pass the loaded profile and field
 * errors to the controller and progress to the bar and button. The controller exists only between
 * onViewCreated and onDestroyView, so every call to it is null-safe and becomes a no-op outside
 * that span. Activity and permission results are routed to the controller.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.profile.presentation.presenter.UserProfileEditFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.UserProfileEditFragmentView
import unnamed.AuthRepository2
import unnamed.BirthdayFieldsController
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.PhotoPicker
import unnamed.Profile
import unnamed.R
import unnamed.Router
import unnamed.getComponent
import unnamed.setVisible

/**
 * Editing the signed-in user's profile: nickname, avatar (taken with the camera or picked from the
 * gallery), gender, birthday and about. The form's views are driven by BirthdayFieldsController,
 * whose callbacks go to the presenter; saving sends the edited profile and closes the screen.
 */
class UserProfileEditFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks, UserProfileEditFragmentView {

    companion object {
        /**
         * Takes no arguments: the screen gets its dependencies by injection and its data from the
         * presenter.
         */
        fun newInstance(): UserProfileEditFragment = UserProfileEditFragment()
    }

    /**
     * The layout must hold the toolbar, progressBar and saveButton ids looked up in onViewCreated,
     * plus the form views the controller finds in the same view.
     */
    override val layoutRes: Int = R.layout.fragment_user_profile_edit

    /**
     * lateinit and set by injectUserProfileEdit in onCreate; createPresenter reads it, so it must
     * be injected before the presenter is built.
     */
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var profileFacade: AuthRepository2

    /**
     * Moxy sets this field with the instance from createPresenter; the form's callbacks, saving
     * and back handling all go through it.
     */
    @InjectPresenter
    lateinit var presenter: UserProfileEditFragmentPresenter

    /**
     * Non-null only from onViewCreated until onDestroyView.
     */
    private var fieldsController: BirthdayFieldsController? = null
    /**
     * Shared by showLoading and showUpdatingProgress, so whichever ran last decides whether it is
     * visible.
     */
    private var progressBar: ProgressBar? = null
    private var saveButton: MaterialButton? = null

    @ProvidePresenter
    fun createPresenter() = UserProfileEditFragmentPresenter(router, profileFacade)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so router and profileFacade are set before anything
        // can ask for the presenter.
        activity?.getComponent()?.injectUserProfileEdit(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the toolbar's up arrow would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.edit_profile)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        progressBar = view.findViewById(R.id.progressBar)
        saveButton = view.findViewById(R.id.saveButton)
        // The button only asks the presenter to save; showUpdatingProgress disables it while an
        // update runs, so a second tap cannot send a second request.
        saveButton?.setOnClickListener { presenter.saveProfile() }

        // The final lambda turns the controller's messages into short toasts. initMediaProvider
        // gets the bundle that saveState wrote, or null on first creation.
        fieldsController = BirthdayFieldsController(
            view,
            PhotoPicker(this),
            { presenter.setBirthday(it) },
            { presenter.setGender(it) },
            { presenter.clearAvatar() },
            { presenter.setAvatarUrl(it) },
            { presenter.setUsername(it) },
            { presenter.setAbout(it) },
            { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        ).apply { initMediaProvider(savedInstanceState) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with initMediaProvider in onViewCreated; after onDestroyView the controller is
        // null and nothing is saved.
        fieldsController?.saveState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker started the camera or the gallery; the picked image comes back as a uri, a
        // photo taken with the camera as the file the picker prepared.
        val uri = data?.data
        // When data or its uri is null, as with a camera capture or a cancelled pick, the
        // controller gets setStoragePermission, true only for RESULT_OK.
        if (uri != null) fieldsController?.onUriReceived(uri)
        else fieldsController?.setStoragePermission(resultCode == android.app.Activity.RESULT_OK)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is passed on so the controller can match the answer to the request it
        // made.
        fieldsController?.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views go. Presenter calls that arrive before the
        // next onViewCreated then do nothing.
        fieldsController = null
    }

    /**
     * The up arrow takes the same path as back, and the presenter's answer is returned as
     * "handled".
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) isSubscribed() else super.onOptionsItemSelected(item)

    /**
     * Both HasSubscription and the up arrow end in presenter.onBackPressed.
     */
    override fun isSubscribed(): Boolean = presenter.onBackPressed()

    override fun showUserProfile(userProfile: Profile, avatarPath: String?) {
        // avatarPath may be null; the controller decides how to show the avatar then.
        fieldsController?.bind(userProfile, avatarPath)
    }

    override fun showError(error: Throwable) {
        // Load errors and save errors (showUpdateError) are both worded through errorText and
        // shown as short toasts.
        Toast.makeText(context, errorText(error), Toast.LENGTH_SHORT).show()
    }

    override fun showLoading(loading: Boolean) {
        // Unlike showUpdatingProgress, this leaves the save button as it is.
        progressBar?.setVisible(loading)
    }

    override fun showUpdatingProgress(inProgress: Boolean) {
        progressBar?.setVisible(inProgress)
        // For example, true shows the bar and disables save; false hides the bar and enables save
        // again.
        saveButton?.isEnabled = !inProgress
    }

    override fun showUpdateError(error: Throwable) {
        Toast.makeText(context, errorText(error), Toast.LENGTH_SHORT).show()
    }

    override fun showUserNameError() {
        // Field-level errors are shown on the controller's views rather than as toasts.
        fieldsController?.showUsernameError()
    }

    override fun showAboutError() {
        fieldsController?.showAboutLimitError()
    }

    /**
     * Only NoInternetConnectionException gets network_error. Every other throwable, a failed save
     * included, shows profile_loading_error.
     */
    private fun errorText(error: Throwable) = getString(
        if (error is NoInternetConnectionException) R.string.network_error else R.string.profile_loading_error
    )
}
