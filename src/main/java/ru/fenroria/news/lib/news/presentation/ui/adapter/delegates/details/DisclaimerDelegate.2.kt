/*
 * Renders a disclaimer item in a RecyclerView list by taking the first image address from the
 * item's HTML and loading it with Glide into a single ImageView. The delegate claims each
 * DisclaimerDetailItem position, builds the holder from the disclaimer layout and forwards each
 * bind to it. The holder's recycle clears the Glide request and the image, so a reused view shows
 * no old picture.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.DisclaimerDetailItem
import ru.fenroria.news.lib.news.R
import unnamed.Recyclable
import unnamed.inflate
import java.util.regex.Pattern

class DisclaimerDelegate(val glide: RequestManager) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is DisclaimerDetailItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as DisclaimerViewHolder).bind(items[position] as DisclaimerDetailItem)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            DisclaimerViewHolder(parent.inflate(R.layout.details_item_disclaimer))

    inner class DisclaimerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Recyclable {
        private val imageView: ImageView = itemView.findViewById(R.id.disclamerImageView)
        // Compiled once per holder and reused on every bind. The lazy group stops at the first
        // closing quote, so for src="a.png" alt="b" group 1 is a.png and does not run on to the
        // last quote.
        private val pattern = Pattern.compile("src=\"(.*?)\"")

        private fun loadImage(url: String) {
            // The placeholder is a plain colour drawable built from background_middle and shown
            // until the load finishes. dontAnimate skips the transition when the image arrives.
            val requestOptions = RequestOptions()
                .dontAnimate()
                .placeholder(ColorDrawable(ContextCompat.getColor(itemView.context, R.color.background_middle)))
                .fitCenter()
            glide.load(Uri.parse(url))
                .apply(requestOptions)
                .into(imageView)
        }

        override fun recycle() {
            // The pending request is cancelled first so that a late load cannot land in a view
            // already reused for another item.
            glide.clear(imageView)
            imageView.setImageDrawable(null)
            imageView.setImageBitmap(null)
        }

        fun bind(disclaimerItem: DisclaimerDetailItem) {
            val matcher = pattern.matcher(disclaimerItem.html)
            // Only the first src match is used. With no match an empty string goes to loadImage,
            // and the load is not skipped.
            val url = if (matcher.find()) matcher.group(1) else ""
            loadImage(url)
        }
    }
}
