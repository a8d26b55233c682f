/*
 * Binds the header of a comments block. It sets the title from the comment count and, when a sort
 * order is given, shows tinted sort and refresh icons with click handlers. The header keeps its
 * own current order: bind seeds it, and each sort click flips it, redraws the icon and asks the
 * view callback to refresh.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.fenroria.news.lib.comments.domain.entity.SortOrder

class CommentsSortHeader(
        private val itemView: View,
        private val onSortingChange: Callback0<Unit>,
        private val getActualSorting: Callback0<SortOrder>,
        private val refreshComments: Callback0<Unit>,
        val callback: CommentsView?
) {

    private val title: TextView = itemView.findViewById(R.id.newsTitle)
    private val sortImage: ImageView = itemView.findViewById(R.id.sortImage)
    private val refreshImage: ImageView = itemView.findViewById(R.id.refreshCommentsImage)
    /**
     * Holds the order that the next click flips. It stays ascending until bind receives a non-null
     * order.
     */
    private var sorting = SortOrder.ASCENDING
    private val accentColor = ContextCompat.getColor(itemView.context, R.color.colorAccent)
    private val ascIcon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_asc_sort)
    private val descIcon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_desc_sort)

    fun bind(commentsCount: Long, sortOrder: SortOrder?) {
        title.text = itemView.context.getString(R.string.comments_block_title, commentsCount)

        if (sortOrder != null) {
            sortImage.setVisible(true)
            sorting = sortOrder
            // The icon is drawn from getActualSorting's value, while the toggle state is taken
            // from sortOrder.
            updateSortIcon(getActualSorting.invoke())
            sortImage.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
            refreshImage.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
            sortImage.setOnClickListener(this::onSortClick)
            refreshImage.setOnClickListener(this::onRefreshClick)
        } else {
            // A null order only hides the sort icon, and listeners attached by an earlier bind
            // stay in place.
            sortImage.setVisible(false)
        }
    }

    private fun onSortClick(view: View) {
        // For example, ASCENDING becomes DESCENDING; the refresh on the next line runs only when
        // callback is non-null.
        sorting = if (sorting == SortOrder.ASCENDING) SortOrder.DESCENDING else SortOrder.ASCENDING

        updateSortIcon(sorting)
        callback?.refresh()
    }

    private fun onRefreshClick(view: View) {
        refreshComments.invoke()
    }

    private fun updateSortIcon(order: SortOrder) {
        sortImage.setImageDrawable(if (order == SortOrder.ASCENDING) ascIcon else descIcon)
    }
}
