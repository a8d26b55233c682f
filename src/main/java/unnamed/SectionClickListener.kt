/*
 * Receives user actions from section rows: selection, links, titles, opened items, comments,
 * images, retry and responses.
 */
package unnamed

import android.view.View
import android.widget.ImageView

interface SectionClickListener {
    fun onSectionSelected(position: Int)
    fun onMoreClicked()
    /**
     * categoryTitle defaults to an empty string, so callers such as the hot-news row may pass only
     * the link.
     */
    fun onSectionLinkClicked(rubricName: String, categoryTitle: String = "")
    fun onSectionTitleClicked(categoryName: String)
    fun onSectionOpened(id: Long)
    fun onSectionItemOpened(id: Long, title: String)
    fun onSectionItemClicked(id: Int, sliderTitle: String, view: View)
    fun onSectionCommentsClicked(id: Long, sliderTitle: String)
    fun onRetryClicked();
    fun handleResponse(response: FeedItem)
    fun onSectionImageClicked(position: Int, image: ImageView, imageUrl: String, imageTitle: String)
}
