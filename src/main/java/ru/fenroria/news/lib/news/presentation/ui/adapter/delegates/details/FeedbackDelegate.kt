/*
 * Fills a FeedbackItem row in the details list with optional HTML text, an optional phone group,
 * social-network icon buttons and a feedback button, and sends user taps to the FrameListener.
 * FeedbackHolder looks up its views once and records their starting text sizes. bindFeedback then
 * fills those views and rebuilds the FlexboxLayout's children on every bind. Font scaling goes
 * through FontAwareViewHolder: bindFeedback subscribes first, and applyFontRatio scales from the
 * recorded sizes, so successive ratios do not compound.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.content.res.Configuration
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.flexbox.FlexboxLayout
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.data.storage.entities.details.SocialNetworks
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.CurrencyChartView
import unnamed.DrawableResources
import unnamed.FeedbackItem
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.ScreenNavigator
import unnamed.SocialNetworkItem
import unnamed.hide
import unnamed.inflate
import unnamed.setHtmlText
import unnamed.show
import kotlin.math.roundToInt

/**
 * Each holder gets fontController, and glide loads the network icons into the buttons.
 */
class FeedbackDelegate(private val listener: FrameListener, private val fontController: CurrencyChartView, private val glide: RequestManager) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FeedbackHolder(parent.inflate(LayoutIds.details_item_feedback), fontController)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is FeedbackItem
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        holder as FeedbackHolder
        holder.bindFeedback(items[position] as FeedbackItem)
    }

    /**
     * The class is inner so its methods can reach the delegate's listener and glide.
     */
    inner class FeedbackHolder(itemView: View, fontController: CurrencyChartView) : FontAwareViewHolder(itemView, fontController) {

        /**
         * Holds the button being built; addNetworkButton assigns it before loadNetworkIcon reads
         * it, so loadNetworkIcon only works after that assignment.
         */
        lateinit var imageViewNetwork: ImageView
        /**
         * This is checked on every bind, so the feedback button variant follows the orientation at
         * bind time.
         */
        fun isLandscape() = itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        private val phoneGroup = itemView.findViewById<Group>(IdRes2.groupPhone)
        private val socialNetworkLayout = itemView.findViewById<FlexboxLayout>(IdRes2.socialNetworkLayout)
        private val feedbackText = itemView.findViewById<LinkTextView>(IdRes2.feedbackText)
        private val phoneTextView = itemView.findViewById<TextView>(IdRes2.phoneTextView)
        private val phoneNumberTextView = itemView.findViewById<TextView>(IdRes2.phoneNumberTextView)
        /**
         * These sizes are read once at construction, before any ratio applies, so a ratio of 1.5
         * followed by 1.0 brings the text back to its layout size.
         */
        private val feedbackTextSize = feedbackText.textSize
        private val phoneNumberTextSize = phoneNumberTextView.textSize
        private val phoneTextSize = phoneTextView.textSize

        private fun addNetworkButton(
                inflater: LayoutInflater,
                network: SocialNetworkItem,
                listener: FrameListener
        ) {
            // The button is inflated with attachToRoot false so it takes the FlexboxLayout's
            // layout params, and it is added explicitly at the end.
            imageViewNetwork = inflater.inflate(LayoutIds.button_social_network, socialNetworkLayout, false) as ImageView
            // A network outside the six listed keeps the inflated button with no icon loaded, but
            // it still gets the click listener and is added.
            when (network.network) {
                SocialNetworks.VK -> {
                    loadNetworkIcon(DrawableResources.ic_vk_feedback)
                }
                SocialNetworks.YOUTUBE -> {
                    loadNetworkIcon(DrawableResources.ic_youtube_feedback)
                }
                SocialNetworks.INSTAGRAM -> {
                    loadNetworkIcon(DrawableResources.ic_instagram_feedback)
                }
                SocialNetworks.TELEGRAM -> {
                    loadNetworkIcon(DrawableResources.ic_telegram_feedback)
                }
                SocialNetworks.WHATS_APP -> {
                    loadNetworkIcon(DrawableResources.ic_whatsapp_feedback)
                }
                SocialNetworks.VIBER -> {
                    loadNetworkIcon(DrawableResources.ic_viber_feedback)
                }
                else -> {
                }
            }
            imageViewNetwork.setOnClickListener {
                val link = network.link.trim()
                listener.onSocialNetworkClick(link)
            }
            socialNetworkLayout.addView(imageViewNetwork)
        }

        private fun loadNetworkIcon(image: Int) = glide.load(image).into(imageViewNetwork)

        fun bindFeedback(feedbackItem: FeedbackItem) {
            subscribeToFontRatio()
            // Empty text hides the view rather than showing a blank block.
            if (feedbackItem.text.isEmpty()) {
                feedbackText.hide()
            } else {
                feedbackText.show()
                feedbackText.setHtmlText(
                        feedbackItem.text,
                        LinkClickListener(this@FeedbackDelegate),
                        true
                )
            }

            // The group is hidden first, so a recycled holder that showed an earlier item's phone
            // does not keep it.
            phoneGroup.hide()
            if (feedbackItem.phone.isNotEmpty()) {
                phoneGroup.show()
                // Only the displayed text is trimmed; the click handler below passes the phone
                // untrimmed.
                phoneTextView.text = feedbackItem.phone.trim()
            }

            phoneTextView.setOnClickListener { listener.onPhoneClick(feedbackItem.phone) }

            // bindNetworks clears the layout first, so the feedback button added next always ends
            // up after the icons.
            bindNetworks(feedbackItem.socialNetworks, listener)

            // Both branches attach the same click action and differ only in the inflated layout.
            if (isLandscape())
                LayoutInflater.from(itemView.context).inflate(LayoutIds.button_blue_horizon, socialNetworkLayout, false)
                        .apply { setOnClickListener { listener.onFeedbackClick(feedbackItem) } }
                        .also { socialNetworkLayout.addView(it) }
            else
                LayoutInflater.from(itemView.context).inflate(LayoutIds.button_blue, socialNetworkLayout, false)
                        .apply { setOnClickListener { listener.onFeedbackClick(feedbackItem) } }
                        .also { socialNetworkLayout.addView(it) }

            feedbackText.setupSelectionMenu(listener)
        }

        private fun bindNetworks(list: List<SocialNetworkItem>, listener: FrameListener) {
            socialNetworkLayout.show()
            // Clearing stops a recycled holder from piling up buttons, and it also removes the
            // feedback button left by the last bind.
            socialNetworkLayout.removeAllViews()
            // An empty list still leaves the layout shown, so the feedback button added afterward
            // stays visible.
            if (list.isEmpty()) {
                return
            }
            val layoutInflater = LayoutInflater.from(itemView.context)
            list.forEach { network ->
                if (network.link.isEmpty())
                    return@forEach
                addNetworkButton(layoutInflater, network, listener)
            }
        }

        override fun applyFontRatio(f: Float) {
            // For example, a recorded size of 42px at ratio 1.2 gives 50.4, which rounds to 50px.
            val feedbackSizePx = (feedbackTextSize * f).roundToInt()
            val phoneNumberSizePx = (phoneNumberTextSize * f).roundToInt()
            val phoneSizePx = (phoneTextSize * f).roundToInt()

            feedbackText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, feedbackSizePx.toFloat())
            phoneNumberTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, phoneNumberSizePx.toFloat())
            phoneTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, phoneSizePx.toFloat())
        }

        /**
         * This is passed to setHtmlText, so taps on links inside the feedback HTML reach the
         * delegate listener's openLink.
         */
        inner class LinkClickListener(private val delegate: FeedbackDelegate) : ScreenNavigator {
            override fun navigateTo(link: String) {
                delegate.listener.openLink(link)
            }
        }
    }
}
