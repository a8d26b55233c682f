/*
 * Binds the closing block of an article in a RecyclerView: an authors line, an optional
 * advertising label, clickable tag chips and a row of vote buttons with counters. The delegate
 * claims positions holding a FooterItem and hands each one to FooterViewHolder.bind. On every bind
 * the holder registers itself with the votes controller, and recycle unregisters it. While
 * registered, the controller drives it through showItems, setLoading and showEmpty. Text sizes are
 * scaled by a font ratio from FontAwareViewHolder, always starting from the sizes the layout had
 * when the holder was created.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.roundToInt
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.CommentsController
import unnamed.CommercialLabel
import unnamed.CurrencyChartView
import unnamed.DrawableResources
import unnamed.FontAwareViewHolder
import unnamed.FontIds
import unnamed.FooterItem
import unnamed.FrameListener
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.NamedItem
import unnamed.RatingViewHolderCallbacks
import unnamed.StringIds
import unnamed.VotesContainer
import unnamed.inflate
import unnamed.setVisible

class ArticleFooterDelegate constructor(
    onDetailsItemClickListener: FrameListener,
    private val fontController: CurrencyChartView,
    articleVotesController: CommentsController
) :
    AdapterDelegate<List<Any>>() {

    /**
     * Tag clicks from every holder go to this listener through bindTags.
     */
    private val itemClickListener: FrameListener = onDetailsItemClickListener
    /**
     * Shared by all holders: each bound holder attaches itself here, and each vote click reports
     * the vote's name here.
     */
    private val votesController: CommentsController = articleVotesController

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FooterViewHolder(parent.inflate(LayoutIds.details_item_footer), fontController)
    }

    protected override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is FooterItem
    }

    protected override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as FooterViewHolder).bind(items[position] as FooterItem)
    }


    /**
     * Inner class, so holders reach the delegate's listener and votes controller directly.
     */
    inner class FooterViewHolder(itemView: View, fontController: CurrencyChartView) :
        FontAwareViewHolder(itemView, fontController),
        CommentsController.View,
        RatingViewHolderCallbacks {

        /**
         * Captured once in init, before any scaling is applied, so applyFontRatio multiplies the
         * original size and repeated ratios never compound.
         */
        private val textDefaultSize: Float
        private val authorsDefaultSize: Float

        private val authorsView: TextView = itemView.findViewById<TextView>(IdRes2.authors)
        private val textView: TextView = itemView.findViewById<TextView>(IdRes2.text)


        private val adsLabel: TextView = itemView.findViewById<TextView>(IdRes2.adsLabel)
        private val divider: View = itemView.findViewById<View>(IdRes2.divider)
        private val adsContainer: FrameLayout = itemView.findViewById<FrameLayout>(IdRes2.adsContainer)
        private val tagsTitle: TextView =
            itemView.findViewById<TextView>(IdRes2.tagsTitle)

        private val labelsLayout: FlexboxLayout =
            itemView.findViewById<FlexboxLayout>(IdRes2.labelsLayout)

        /**
         * The vote views are looked up as nullable because the layout may not contain them; every
         * use goes through ?.let and is skipped when a view is absent.
         */
        private val votesTitle: TextView? = itemView.findViewById<TextView?>(IdRes2.votesTitle)
        private val likeButton: RelativeLayout? = itemView.findViewById<RelativeLayout?>(IdRes2.likeButton)
        private val happyButton: RelativeLayout? = itemView.findViewById<RelativeLayout?>(IdRes2.happyButton)
        private val surprisedButton: RelativeLayout? = itemView.findViewById<RelativeLayout?>(IdRes2.surprisedButton)
        private val angryButton: RelativeLayout? = itemView.findViewById<RelativeLayout?>(IdRes2.angryButton)
        private val sadButton: RelativeLayout? = itemView.findViewById<RelativeLayout?>(IdRes2.sadButton)
        private val votingProgress: ProgressBar? = itemView.findViewById<ProgressBar?>(IdRes2.votingProgress)
        private val likeCounter: TextView? = itemView.findViewById<TextView?>(IdRes2.likeCounter)
        private val happyCounter: TextView? = itemView.findViewById<TextView?>(IdRes2.happyCounter)
        private val surprisedCounter: TextView? = itemView.findViewById<TextView?>(IdRes2.surprisedCounter)
        private val angryCounter: TextView? = itemView.findViewById<TextView?>(IdRes2.angryCounter)
        private val sadCounter: TextView? = itemView.findViewById<TextView?>(IdRes2.sadCounter)


        init {
            this.textDefaultSize = textView.textSize
            this.authorsDefaultSize = authorsView.textSize
        }

        /**
         * A null label hides the ad container. A label with empty text still shows the container,
         * with the generic advertisement string in place of the label text.
         */
        private fun bindAds(label: CommercialLabel?) {
            if (label == null) {
                adsContainer.visibility = View.GONE
            } else {
                if (label.text.length > 0) {
                    adsContainer.visibility = View.VISIBLE
                    adsLabel.text = label.text
                } else {
                    adsContainer.visibility = View.VISIBLE
                    adsLabel.text = itemView.context.resources.getString(StringIds.advertisement)
                }
            }
        }

        /**
         * An empty list returns before clearing, so old chips stay in place; bind hides
         * labelsLayout in that case, so they are not seen.
         */
        private fun bindTags(tags: List<String>, listener: FrameListener) {
            if (tags.isEmpty()) {
                return
            }

            // The holder is reused across items, so the previous item's chips must be removed
            // before the new ones are added.
            labelsLayout.removeAllViews()

            val layoutInflater = LayoutInflater.from(itemView.context)
            for (tag in tags) {
                // Inflated with attachToRoot false so the chip takes its layout params from the
                // flexbox, then added by hand below.
                val label: TextView =
                    layoutInflater.inflate(LayoutIds.view_tag_label, labelsLayout, false) as TextView
                label.text = tag
                label.setOnClickListener { v ->
                    listener.onTagClick(tag)
                }
                labelsLayout.addView(label)
            }
        }

        /**
         * Also called through showItems when the controller pushes new vote data, so it must fully
         * reset each button's state rather than only add to it.
         */
        private fun bindVotes(votes: VotesContainer) {
            val disabled: Boolean = votes.isDisabled
            votesTitle?.let { setVisible(it, !disabled) }
            likeButton?.let { setVisible(it, !disabled) }
            happyButton?.let { setVisible(it, !disabled) }
            surprisedButton?.let { setVisible(it, !disabled) }
            angryButton?.let { setVisible(it, !disabled) }
            sadButton?.let {setVisible(it, !disabled)}
            // The progress bar is always hidden here; only setLoading(true) shows it.
            votingProgress?.let { setVisible(it, false) }

            if (disabled) {
                return
            }

            for (item: NamedItem in votes.votes) {
                // Maps a vote name to its counter and button. An unknown or null name maps to two
                // nulls, so that vote is skipped without error.
                val pair: Pair<TextView?, View?> = when (item.name as String?) {
                    "like" ->  Pair(likeCounter, likeButton)
                    "happy" ->  Pair(happyCounter, happyButton)
                    "surprised" -> Pair(surprisedCounter, surprisedButton)
                    "angry" ->  Pair(angryCounter, angryButton)
                    "sad" -> Pair(sadCounter, sadButton)
                    else -> Pair(null, null)
                }
                val selected = votes.selected == item.name
                // Left null for unselected votes, which clears any bold font or highlight left on
                // a reused view from an earlier selection.
                var font: Typeface? = null
                var back: Drawable? = null
                if (selected) {
                    font =
                        ResourcesCompat.getFont(itemView.context, FontIds.roboto_bold)
                    back = ContextCompat.getDrawable(
                        itemView.context,
                        DrawableResources.bg_vote
                    )
                }
                pair.first?.let {
                    // The counter shows item.id. For example, a "like" entry with id 12 sets
                    // likeCounter to "12".
                    it.text = item.id.toString()
                    it.typeface = font
                }
                pair.second?.let {
                    it.background = back
                    // Each click forwards the vote's name, such as "sad", to the controller and
                    // does not change the view itself; the controller answers through setLoading
                    // and showItems.
                    it.setOnClickListener { v ->
                        votesController.onSearchQueryChanged(item.name as String)
                    }
                }
            }
        }

        /**
         * Called for each FooterItem that scrolls into view; it re-subscribes to font changes and
         * rebuilds every section from the item.
         */
        fun bind(footerItem: FooterItem) {
            subscribeToFontRatio()
            // The authors text shows only when there is text and no ad label. For example, "Staff"
            // with a label present stays hidden.
            val textVisible: Boolean =
                footerItem.text.isNotEmpty() && footerItem.label == null

            setVisible(authorsView, textVisible)
            setVisible(textView, textVisible)

            if (textVisible) {
                // Only authorsView receives the item's text; textView is only shown, hidden or
                // scaled here.
                authorsView.text = footerItem.text
            }
            bindAds(footerItem.label)
            val tagsVisible = footerItem.tags.isNotEmpty()
            setVisible(tagsTitle, tagsVisible)
            setVisible(labelsLayout, tagsVisible)
            bindTags(footerItem.tags, itemClickListener)
            // The divider appears when either the tags or the authors text is visible, and the ad
            // block alone does not show it.
            val dividerVisible: Boolean = tagsVisible || textVisible
            setVisible(divider, dividerVisible)
            bindVotes(footerItem.votes)

            // Attached last, so any controller callback finds the views already bound.
            votesController.attachView(this)
        }

        override fun showItems(votes: VotesContainer) {
            bindVotes(votes)
        }

        override fun recycle() {
            votesController.detachView(this)
        }

        override fun setLoading(loading: Boolean) {
            votingProgress?.let {setVisible(it, loading) }
        }

        override fun showEmpty() {
            Toast.makeText(itemView.context, itemView.context.getString(StringIds.vote_fail), Toast.LENGTH_LONG).show()
        }

        /**
         * Rounds to whole pixels. For example, a 42px default with a ratio of 1.25 gives 52.5,
         * which rounds to 53px. tagsTitle follows the size of textView, not its own original size.
         */
        protected override fun applyFontRatio(fontRatio: Float) {
            val textPixels = (textDefaultSize * fontRatio).roundToInt()
            val authorsPixels = (authorsDefaultSize * fontRatio).roundToInt()
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPixels.toFloat())
            tagsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPixels.toFloat())
            authorsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, authorsPixels.toFloat())
        }

    }
}
