/*
 * Renders the post header row in the details list. It shows the post's formatted date and a share
 * control that appears only when the post has a link. Each bind rewrites the date, the share
 * visibility and the click listener, so a reused holder never keeps a previous post's state.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.DateImageUtils
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.PostItem
import unnamed.ToastUtils
import unnamed.ViewUtils

class PostDelegate : AdapterDelegate<List<Any>>() {

    private inner class PostViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val dateView = itemView.findViewById<TextView>(IdRes2.postDate)
        private val sharingView = itemView.findViewById<TextView>(IdRes2.postSharing)
        fun bindPost(postItem: PostItem) {

            // The stored date is multiplied by 1000 before formatting, so a value of 60 is passed
            // as 60000.
            dateView.text = DateImageUtils.formatDate(
                postItem.date * 1000,
                DateImageUtils.dayMonthTimeFormat
            )
            // An empty link hides the share control. It is shown again explicitly, because a
            // recycled holder may have hidden it earlier.
            if (postItem.link.isEmpty()) {
                ViewUtils.hide(sharingView)
            } else {
                ViewUtils.show(sharingView)
            }
            // The listener is replaced on every bind, so it always captures the current post's
            // link. It is attached even when the control is hidden.
            sharingView.setOnClickListener {
                ToastUtils.shareText(itemView.context, postItem.link)
            }
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PostItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PostViewHolder(ViewUtils.inflate(parent, LayoutIds.details_post))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val vh = holder as PostViewHolder
        val postItem = items[position] as PostItem
        vh.bindPost(postItem)
    }
}
