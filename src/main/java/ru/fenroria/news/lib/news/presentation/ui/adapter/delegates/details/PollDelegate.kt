/*
 * Renders PollData entries of the details list as interactive polls. PollHolder implements
 * PollView, and each bind creates a PollPresenter for the poll id with the loader, the send use
 * case and the auth facade. The presenter is attached to the holder and then given the poll. It
 * drives the holder through the show callbacks, which toggle the title, photo, closed notice, vote
 * total, answer list and a single shared submit button. Answer taps reach the presenter through
 * PollAnswersAdapter, and recycle detaches the presenter and clears the photo.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.presenter.PollPresenter
import ru.fenroria.news.lib.news.presentation.ui.adapter.PollAnswersAdapter
import ru.fenroria.news.lib.news.presentation.view.PollView
import unnamed.AnswerOption
import unnamed.AuthFacade
import unnamed.DateImageUtils
import unnamed.DetailsPhotoItem
import unnamed.FrameListener
import unnamed.HtmlTextUtils
import unnamed.IdRes
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.PollData
import unnamed.PollResultsLoader
import unnamed.Recyclable
import unnamed.SendPollUseCase
import unnamed.StringIds
import unnamed.ViewUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bumptech.glide.request.RequestOptions

class PollDelegate(
        private val getPollDataInteractor: PollResultsLoader,
        private val sendPollDataInteractor: SendPollUseCase,
        private val authFacade: AuthFacade,
        private val listener: FrameListener,
        private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {


    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PollData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent's width at creation is stored and later used as the available width when
        // showPhoto sizes the poll image.
        return PollHolder(ViewUtils.inflate(parent, LayoutIds.details_item_poll),
                parent.width)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as PollHolder).bindPoll(items[position] as PollData)
    }

    private inner class PollHolder(itemView: View, private val width: Int)
        : RecyclerView.ViewHolder(itemView), PollView, Recyclable {

        /**
         * Views are nullable and looked up in init, so every use is null-checked and a layout
         * without one of them just skips that part.
         */
        private var answerList: RecyclerView?
        private var pollTitle: TextView?
        private var photo: ImageView?
        private var submitButton: Button?
        private var pollCap: TextView?
        private var totalCount: TextView?
        private var answerAdapter: PollAnswersAdapter? = null
        /**
         * Recreated on every bind and kept until the next bind or recycle detaches it.
         */
        private var presenter: PollPresenter? = null

        init {
            answerList = itemView.findViewById(IdRes.answerList)
            // Answers are laid out as a vertical, non-reversed list.
            answerList?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            pollTitle = itemView.findViewById(IdRes.pollTitle)
            photo = itemView.findViewById(IdRes.photo)
            submitButton = itemView.findViewById(IdRes.submitButton)
            pollCap = itemView.findViewById(IdRes.pollCap)
            totalCount = itemView.findViewById(IdRes.totalCount)
        }

        fun bindPoll(poll: PollData) {
            // Detaching first stops the presenter of the item previously bound to this reused
            // holder from calling its show methods for a different poll.
            presenter?.detachView(this)
            presenter = PollPresenter(poll.pollId, getPollDataInteractor, sendPollDataInteractor,
                    authFacade)
            presenter?.attachView(this)
            // The lambda reads the presenter property at tap time, so taps go to whichever
            // presenter the holder holds at that moment.
            answerAdapter = PollAnswersAdapter { answerId -> presenter?.onAnswerSelected(answerId) }
            answerList?.adapter = answerAdapter
            // Called after the adapter is attached, because showAnswers writes to answerAdapter
            // and does nothing while it is null.
            presenter?.showPollItem(poll)
        }

        private fun loadPhoto(url: String?) {
            val photoOptions = RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontTransform()
            // A local copy of the mutable property lets Kotlin smart-cast it to non-null for
            // into().
            val photo = photo
            if (photo != null) {
                glide.load(Uri.parse(url))
                        .apply(photoOptions)
                        .into(photo)
            }
        }

        override fun showTitle(title: String) {
            pollTitle?.let { ViewUtils.setVisible(it, title.isNotEmpty()) }
            // Example: "Who<br />will\nwin<br/>" becomes "Whowillwin". The breaks are removed, not
            // replaced with spaces, before the text is set as HTML.
            if (title.isNotEmpty()) {
                var txt =
                    title.replace("<br />", "")
                txt = txt.replace("\n", "")
                txt = txt.replace("<br/>", "")
                pollTitle?.let { HtmlTextUtils.setHtmlText(it, txt, null) }
            }
        }

        override fun showPhoto(visible: Boolean, photoItem: DetailsPhotoItem?) {
            photo?.let { ViewUtils.setVisible(it, visible) }
            // A null item changes only visibility. Otherwise the photo is sized and loaded the
            // same way as in photo rows, using the width stored in the holder.
            if (photoItem != null) {
                val pageRequest = PageRequest(photoItem.imageUrl,
                        photoItem.width, photoItem.height, width)
                val sizes = DateImageUtils.computeSize(pageRequest)
                val pWidth = sizes.first
                val pHeight = sizes.second
                photo?.layoutParams?.width = pWidth
                photo?.layoutParams?.height = pHeight
                loadPhoto(DateImageUtils.getResizedUrl(pageRequest))
            }
        }

        override fun showClosedNotification(visible: Boolean) {
            pollCap?.let { ViewUtils.setVisible(it, visible) }
            pollCap?.let {
                // The notice text is set whether or not the notice is visible.
                HtmlTextUtils.setHtmlText(it, itemView.context.resources
                        .getString(StringIds.closed_result_notification),
                        null)
            }
        }

        override fun showTotalVotes(visible: Boolean, totalValue: Long) {
            totalCount?.let { ViewUtils.setVisible(it, visible) }
            // The text is formatted even when hidden; for example, totalValue 12 fills the
            // total_votes string's placeholder with 12.
            totalCount?.text = itemView.context.getString(StringIds.total_votes, totalValue)
        }

        override fun showAnswers(answers: List<AnswerOption>) {
            answerList?.let { ViewUtils.setVisible(it, true) }
            // The answers are copied into a mutable list for the adapter, and notifyDataSetChanged
            // redraws every row, since no change range is known.
            answerAdapter?.setAnswers(answers.toMutableList())
            answerAdapter?.notifyDataSetChanged()
        }

        override fun showAuthorizeButton(show: Boolean) {
            submitButton?.let { ViewUtils.setVisible(it, show) }
            // Both button methods configure the same submitButton. This one sets text and action
            // only when showing, while showSubmitButton sets them whatever its flag, so the last
            // call that sets them decides whether a tap authorizes or votes.
            if (show) {
                submitButton?.text = itemView.resources.getString(StringIds.authorize_to_vote)
                submitButton?.setOnClickListener { listener.authorize() }
            }
        }

        override fun showSubmitButton(show: Boolean) {
            submitButton?.let { ViewUtils.setVisible(it, show) }
            submitButton?.text = itemView.resources.getString(StringIds.send_vote)
            submitButton?.setOnClickListener { presenter?.onVoteButtonClicked() }
        }

        override fun recycle() {
            // Detaching stops presenter callbacks to a holder that has left the list. The
            // presenter field is kept until the next bindPoll replaces it.
            presenter?.detachView(this)
            photo?.let { ImageUtils.clearImages(it) }
        }

    }
}
