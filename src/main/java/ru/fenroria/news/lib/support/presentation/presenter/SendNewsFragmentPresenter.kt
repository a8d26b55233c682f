/*
 * Drives the send-news form: when the view first attaches it restores a cached draft, loads the
 * user profile to fill in the contact, then shows the form. On submit it builds a MessageDraft and
 * sends it through the news sender, and the view hears the outcome through onPosted or onFailed.
 * Both profile callbacks dereference pendingForm with !!, so they rely on onFirstViewAttach having
 * read a non-null form from the cache under SEND_NEWS. saveForm writes to that same key, which
 * ties what onStop saves to what the next first attach restores.
 */
package ru.fenroria.news.lib.support.presentation.presenter

import moxy.InjectViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.support.presentation.view.SupportFragmentView

import unnamed.AnalyticsTrackers
import unnamed.AuthRepository2
import unnamed.CacheKey2
import unnamed.MessageDraft
import unnamed.ReportEvent
import unnamed.RequestCache
import unnamed.Router
import unnamed.SupportNewsSender
import unnamed.SupportRequest
import unnamed.Profile

@InjectViewState
class SendNewsFragmentPresenter(private val router: Router,
                                private val formStorage: RequestCache,
                                private val sendNewsInteractor: SupportNewsSender,
                                private val profileFacade: AuthRepository2) : BasePresenter<SupportFragmentView>() {

    private var sending = false
    private var pendingForm: SupportRequest? = null

    fun onBackPressed(): Boolean {
        router.goBack()
        return true
    }

    fun sendNews(data: SupportRequest, regionId: Int?, recordId: Long?, contactId: Long?) {
        // Repeat taps while a send is in flight are dropped; only onSendSuccess or onSendError
        // clear the flag.
        if (sending) return
        sending = true
        // Example: message "Fire downtown" and deviceInfo "X1" give "Fire downtown X1".
        val message = StringBuilder(data.message).append(" ").append(data.deviceInfo).toString()
        val draft = MessageDraft(message, data.contact, data.photos, regionId, recordId, contactId)
        val disposable = sendNewsInteractor.sendNews(draft)
                .subscribe({ isSent -> this.onSendSuccess(isSent) },
                           { t -> this.onSendError(t) })
        addToComposite(disposable)
    }

    private fun onSendSuccess(isSent: Boolean) {
        sending = false
        // A false result is reported as a failure, the same as an error, and only a true result is
        // tracked.
        if (isSent) {
            viewState.onPosted()
            AnalyticsTrackers.trackEvent(ReportEvent())
        } else viewState.onFailed()
    }

    private fun onSendError(t: Throwable) {
        sending = false
        viewState.onFailed()
    }

    fun saveForm(formData: SupportRequest) {
        pendingForm = formData
        formStorage.put(CacheKey2.SEND_NEWS, formData)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        pendingForm = formStorage.get(CacheKey2.SEND_NEWS)

        val disposable = profileFacade.getUserProfile(false)
                .subscribe({ profile -> this.onProfileLoaded(profile) },
                           { t -> this.onProfileError(t) })
        addToComposite(disposable)
    }

    private fun onProfileLoaded(profile: Profile) {

        // Guests, and forms that already have a contact, keep the contact unchanged; otherwise the
        // profile email fills it.
        if (!profile.isGuest && pendingForm!!.contact.isEmpty()) {
            pendingForm!!.contact = profile.email
        }
        viewState.initForm(pendingForm!!)
    }

    private fun onProfileError(t: Throwable) {
        // If the profile fails to load, the cached form is shown as it is.
        viewState.initForm(pendingForm!!)
    }
}
