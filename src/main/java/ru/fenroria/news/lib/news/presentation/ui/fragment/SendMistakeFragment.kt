/*
 * Screen for reporting a mistake in a piece of article text. newInstance packs the selected text,
 * its neighbouring text, the article's address and title, and the news id and paragraph index into
 * arguments; createPresenter unpacks them together with the injected router and use case. Once the
 * view exists, the form's two callbacks and the send button feed the presenter, and the presenter
 * drives the screen back through the view methods for progress, preview, success and errors.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.news.presentation.presenter.SendMistakeFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.widget.MistakeForm
import ru.fenroria.news.lib.news.presentation.view.SendMistakeFragmentView
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.MistakePreview
import unnamed.Router
import unnamed.SendMistakeUseCase
import unnamed.StringRes
import unnamed.ToastUtils
import unnamed.getCoreComponent

/**
 * Reports a typo or a factual mistake in the text selected in an article: shows the selection,
 * takes the kind of mistake and a comment, and sends them to the editors.
 */
class SendMistakeFragment : BaseViewFragment(), SendMistakeFragmentView {

    @Inject
    lateinit var bottomNavigationController: ScrollController

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var sendMistakeInteractor: SendMistakeUseCase

    @InjectPresenter
    lateinit var presenter: SendMistakeFragmentPresenter

    override val layoutRes: Int = LayoutIds.fragment_send_mistake

    /**
     * Only form is cleared in onDestroyView, so openPreview and showCommentRequiredError do
     * nothing while there is no view.
     */
    private var form: MistakeForm? = null
    private var progressBar: ProgressBar? = null
    private var sendButton: Button? = null

    @ProvidePresenter
    fun createPresenter(): SendMistakeFragmentPresenter {
        // requireArguments throws IllegalStateException if no arguments were set; a missing string
        // key becomes an empty string and a missing number becomes 0.
        val args = requireArguments()
        return SendMistakeFragmentPresenter(
            args.getLong(EXTRA_NEWS_ID),
            args.getInt(EXTRA_PARAGRAPH),
            args.getString(EXTRA_TEXT) ?: "",
            args.getString(EXTRA_PREV) ?: "",
            args.getString(EXTRA_NEXT) ?: "",
            args.getString(EXTRA_URL) ?: "",
            args.getString(EXTRA_TITLE) ?: "",
            router,
            sendMistakeInteractor
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, where Moxy asks createPresenter for the presenter.
        activity?.getCoreComponent()?.injectSendMistake(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(IdRes2.toolbar)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { presenter.goBack() }
        progressBar = view.findViewById(IdRes2.progressBar)
        sendButton = view.findViewById(IdRes2.send)
        sendButton?.setOnClickListener { presenter.sendMistake() }
        // The form passes the chosen mistake type and the comment straight to the presenter.
        form = MistakeForm(view as ViewGroup, { presenter.setMistakeType(it) }, { presenter.setComment(it) })
        // Asked only after form is set, since openPreview draws through form and would otherwise
        // do nothing.
        presenter.showPreview()
    }

    override fun onDestroyView() {
        form = null
        super.onDestroyView()
    }

    override fun showProgress(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // Send is disabled while the progress bar is visible, so a second report cannot be started
        // until progress is hidden again.
        sendButton?.isEnabled = !show
    }

    override fun openPreview(preview: MistakePreview) {
        form?.showMistake(preview)
    }

    override fun showSuccess() {
        ToastUtils.show(requireContext(), getString(StringRes.mistake_sent))
    }

    override fun showError(error: Throwable) {
        // The error itself is not shown; every failure gets the same generic message.
        ToastUtils.show(requireContext(), getString(StringRes.something_went_wrong))
    }

    override fun showCommentRequiredError() {
        form?.showDescriptionError()
    }

    companion object {
        private const val EXTRA_NEWS_ID = "extra_news_id"
        private const val EXTRA_PARAGRAPH = "extra_paragraph"
        private const val EXTRA_TEXT = "extra_text"
        private const val EXTRA_PREV = "extra_prev"
        private const val EXTRA_NEXT = "extra_next"
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"

        /**
         * newsId and paragraphIndex default to 0 when the caller has none; createPresenter reads
         * them back under the same keys.
         */
        fun newInstance(
            text: String,
            prev: String,
            next: String,
            url: String,
            title: String,
            newsId: Long = 0,
            paragraphIndex: Int = 0
        ): SendMistakeFragment = SendMistakeFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TEXT, text)
                putString(EXTRA_PREV, prev)
                putString(EXTRA_NEXT, next)
                putString(EXTRA_URL, url)
                putString(EXTRA_TITLE, title)
                putLong(EXTRA_NEWS_ID, newsId)
                putInt(EXTRA_PARAGRAPH, paragraphIndex)
            }
        }
    }
}
