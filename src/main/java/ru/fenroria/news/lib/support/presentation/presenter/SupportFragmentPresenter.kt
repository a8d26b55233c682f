/*
 * Drives the support feedback form with the same lifecycle as the send-news flow: restore the
 * draft cached under SUPPORT on first attach, fill an empty contact with the profile email for
 * non-guests, then show the form. On submit it checks the contact against a phone pattern and puts
 * it in either the phone slot or the email slot of ShareInfo, leaving the other slot empty. The
 * sending flag blocks repeat submits until a result or an error arrives. The profile callbacks
 * need pendingForm to be non-null, because they use !!.
 */
package ru.fenroria.news.lib.support.presentation.presenter

import java.util.regex.Pattern

import moxy.InjectViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.support.presentation.view.SupportFragmentView

import unnamed.AnalyticsTrackers
import unnamed.AuthRepository2
import unnamed.CacheKey2
import unnamed.FeedbackTarget
import unnamed.RequestCache
import unnamed.Router
import unnamed.ShareInfo
import unnamed.SupportFeedbackUseCase
import unnamed.SupportRequest
import unnamed.Profile

@InjectViewState
class SupportFragmentPresenter(private val router: Router,
                               private val formStorage: RequestCache,
                               private val sendFeedbackInteractor: SupportFeedbackUseCase,
                               private val profileFacade: AuthRepository2) : BasePresenter<SupportFragmentView>() {

    private var sending = false
    private var pendingForm: SupportRequest? = null
    private val phonePattern = Pattern.compile("(\\+[0-9]+[\\- \\.]*)?" + "(\\([0-9]+\\)[\\- \\.]*)?" + "([0-9][0-9\\- \\.]+[0-9])")

    fun onBackPressed(): Boolean {
        router.goBack()
        return true
    }

    fun sendFeedback(data: SupportRequest) {
        if (sending) return
        sending = true
        val matcher = phonePattern.matcher(data.contact)
        // matches() needs the whole contact to fit the pattern, so a number followed by any text
        // is treated as an email.
        val isPhone = matcher.matches()
        // These empty strings fill whichever ShareInfo slot the contact does not use.
        val phone = ""
        val email = ""
        // A contact that looks like a phone number goes to the phone field, anything else to the email field
        val info = if (isPhone) ShareInfo(data.deviceInfo, data.contact, email, data.photos)
                else ShareInfo(data.deviceInfo, phone, data.contact, data.photos)
        val disposable = sendFeedbackInteractor.sendFeedback(info)
                .subscribe({ isSent -> this.onSendSuccess(isSent) },
                           { t -> this.onSendError(t) })
        addToComposite(disposable)
    }

    private fun onSendSuccess(isSent: Boolean) {
        sending = false
        if (isSent) {
            viewState.onPosted()
            // Only a confirmed send is tracked; a false result falls through to onFailed.
            AnalyticsTrackers.trackEvent(FeedbackTarget())
        } else
            viewState.onFailed()
    }

    private fun onSendError(t: Throwable) {
        sending = false
        viewState.onFailed()
    }

    fun saveForm(formData: SupportRequest) {
        pendingForm = formData
        formStorage.put(CacheKey2.SUPPORT, formData)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        pendingForm = formStorage.get(CacheKey2.SUPPORT)

        val disposable = profileFacade.getUserProfile(false)
                .subscribe({ profile -> fetchProfile(profile) },
                           { t -> fetchProfileError(t) })
        addToComposite(disposable)
    }

    private fun fetchProfile(profile: Profile) {
        // Guests, and forms with a contact already entered, keep the contact as it is.
        if (!profile.isGuest && pendingForm!!.contact.isEmpty()) {
            pendingForm!!.contact = profile.email
        }
        viewState.initForm(pendingForm!!)
    }

    private fun fetchProfileError(t: Throwable) {
        // If the profile fails to load, the cached form is still shown, without the email prefill.
        viewState.initForm(pendingForm!!)
    }
}
