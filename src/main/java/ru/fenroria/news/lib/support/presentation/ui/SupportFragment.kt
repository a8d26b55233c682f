package ru.fenroria.news.lib.support.presentation.ui

import android.os.Bundle
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.support.presentation.presenter.SupportFragmentPresenter
import ru.fenroria.news.lib.support.presentation.view.SupportFragmentView

import unnamed.AuthFacade
import unnamed.AuthRepository2
import unnamed.ExchangeCallbacks
import unnamed.buildFeedbackEmail
import unnamed.PreferencesFacade
import unnamed.R
import unnamed.SupportFeedbackUseCase
import unnamed.SupportRequest
import unnamed.getSupportComponent

class SupportFragment : BaseFeedbackFragment(), SupportFragmentView, ExchangeCallbacks {

    @InjectPresenter
    lateinit var presenter: SupportFragmentPresenter
    @Inject
    lateinit var sendFeedbackInteractor: SupportFeedbackUseCase
    @Inject
    lateinit var profileFacade: AuthRepository2
    @Inject
    lateinit var authFacade: AuthFacade
    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    override fun showError(string: String) {
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Back and home both navigate back and report the event as handled.
     */
    override fun isSubscribed(): Boolean {
        return presenter.onBackPressed()
    }

    override fun handleHomeAction(): Boolean {
        return presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields must be injected before super.onCreate, because providePresenter reads them
        // when the presenter is created.
        activity?.run { getSupportComponent(this)?.injectSupportFragment(this@SupportFragment) }
        super.onCreate(savedInstanceState)
    }

    override val titleText: String
        get() = requireContext().resources.getString(R.string.support)

    override fun onFormDataReady(data: SupportRequest) {
        swipeRefreshLayout?.setRefreshing(true)

        val appName = (requireContext().applicationContext as CoreApp).getAppName()
        val isTablet = requireContext().resources.getBoolean(R.bool.is_tablet)
        val isLandscape = requireContext().resources.getBoolean(R.bool.is_landscape)

        // Any failure while reading the setting counts as notifications being off, so the report
        // is still sent.
        val hasNotifications = try {
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        } catch (e: Exception) {
            false
        }

        // The device and app state are written into deviceInfo before sending, replacing any
        // earlier value.
        data.deviceInfo = buildFeedbackEmail(
            data,
            isTablet,
            isLandscape,
            appName,
            authFacade.isLoggedIn(),
            preferencesFacade,
            hasNotifications,
            activity
        )

        presenter.sendFeedback(data)
    }

    override fun initForm(formData: SupportRequest) {
        setFormData(formData)
    }

    @ProvidePresenter
    fun providePresenter(): SupportFragmentPresenter {
        return SupportFragmentPresenter(router, formStorage, sendFeedbackInteractor, profileFacade)
    }

    override fun onPosted() {
        swipeRefreshLayout?.setRefreshing(false)
        showMessage(getString(R.string.feedback_add_success), true)
        // The form is cleared only after a successful post; on failure the typed data stays for a
        // retry.
        resetFeedback()
    }

    override fun onStop() {
        super.onStop()
        // The current form is saved on every stop, so it can be restored on the next first attach.
        presenter.saveForm(formData)
    }

    override fun onFailed() {
        swipeRefreshLayout?.setRefreshing(false)
        showMessage(getString(R.string.feedback_add_failed), false)
    }

    companion object Factory {
        fun newInstance(): SupportFragment {
            return SupportFragment()
        }
    }
}
