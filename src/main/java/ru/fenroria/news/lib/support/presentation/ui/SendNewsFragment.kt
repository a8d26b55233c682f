package ru.fenroria.news.lib.support.presentation.ui

import android.os.Bundle
import android.widget.Toast

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.support.presentation.presenter.SendNewsFragmentPresenter
import ru.fenroria.news.lib.support.presentation.view.SupportFragmentView

import unnamed.AuthRepository2
import unnamed.ExchangeCallbacks
import unnamed.buildRegionSuffix
import unnamed.R
import unnamed.SupportNewsSender
import unnamed.SupportRequest
import unnamed.getSupportComponent

class SendNewsFragment : BaseFeedbackFragment(), SupportFragmentView, ExchangeCallbacks {

    @InjectPresenter
    lateinit var presenter: SendNewsFragmentPresenter

    @Inject
    lateinit var sendNewsInteractor: SupportNewsSender

    @Inject
    lateinit var profileFacade: AuthRepository2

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

    override val titleText: String
        get() = context?.resources?.getString(R.string.editorial_office) ?: ""

    override fun onFormDataReady(data: SupportRequest) {
        swipeRefreshLayout?.setRefreshing(true)
        context?.run {
            // Any deviceInfo already on the form is replaced with the region suffix built from the
            // app name.
            data.deviceInfo = buildRegionSuffix((applicationContext as CoreApp).getAppName())

            val argsBundle = arguments
            // newInstance sets all three ids or none, so without arguments all three are null.
            val regionId = argsBundle?.getInt("region_id")
            val recordId = argsBundle?.getLong("record_id")
            val contactId = argsBundle?.getLong("contact_id")
            presenter.sendNews(data, regionId, recordId, contactId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields must be injected before super.onCreate, because providePresenter reads them
        // when the presenter is created.
        activity?.run { getSupportComponent(this)?.injectSendNewsFragment(this@SendNewsFragment) }
        super.onCreate(savedInstanceState)
    }

    override fun initForm(formData: SupportRequest) {
        setFormData(formData)
    }

    @ProvidePresenter
    fun providePresenter(): SendNewsFragmentPresenter {
        return SendNewsFragmentPresenter(router, formStorage, sendNewsInteractor, profileFacade)
    }

    override fun onPosted() {
        swipeRefreshLayout?.setRefreshing(false)
        showMessage(getString(R.string.news_add_success), true)
        // The form is cleared only after a successful post; on failure the typed data stays for a
        // retry.
        resetFeedback()
    }

    override fun onFailed() {
        swipeRefreshLayout?.setRefreshing(false)
        showMessage(getString(R.string.news_add_failed), false)
    }

    override fun onStop() {
        super.onStop()
        // The current form is saved on every stop, so it can be restored on the next first attach.
        presenter.saveForm(formData)
    }

    companion object Factory {

        /**
         * Arguments are attached only when all three ids are given; otherwise the news is sent
         * without them.
         */
        fun newInstance(regionId: Int?, recordId: Long?, contactId: Long?): SendNewsFragment {
            val fragment = SendNewsFragment()
            if (regionId != null && recordId != null && contactId != null) {
                val args = Bundle()
                args.putInt("region_id", regionId)
                args.putLong("record_id", recordId)
                args.putLong("contact_id", contactId)
                fragment.arguments = args
            }
            return fragment
        }
    }
}
