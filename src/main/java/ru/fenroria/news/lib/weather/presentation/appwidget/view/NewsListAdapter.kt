/*
 * Binds a fixed list of NewsDetailsWidget entries to item_app_widget rows for an AdapterView.
 * getView reuses or inflates a row, sets the title, then passes the same row to three helpers that
 * show or hide the views count, the comments count and the preview photo. Counts are shown only
 * when they are not zero. The photo is loaded with Glide from a URL resized to the screen width
 * reported by DateImageUtils.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget

import unnamed.DateImageUtils
import unnamed.R

internal class NewsListAdapter(val items: List<NewsDetailsWidget>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): NewsDetailsWidget = items[position]

    /**
     * The id is just the position, so it does not follow a news item if the list order differs
     * between adapters.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A recycled convertView keeps the visibility left by its previous item, so each helper below
     * sets both the VISIBLE and the GONE case rather than only one.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_app_widget, parent, false)

        val newsDetails = getItem(position)
        view.findViewById<TextView>(R.id.appwidgetTitle)?.text = newsDetails.title

        setViews(newsDetails, view)
        setComments(newsDetails, view)
        setImage(newsDetails, view)

        return view
    }

    /**
     * The count is compared as text: a count of 0 becomes "0" and hides both the icon and the
     * text, while 12 shows the icon and the text "12".
     */
    private fun setComments(newsDetails: NewsDetailsWidget, view: View?) {
        val commentsView = view?.findViewById<TextView>(R.id.appwidgetComments)
        val ivComments = view?.findViewById<ImageView>(R.id.appwidgetImageComments)
        newsDetails.commentsCount.toString().run {
            if (isNotEmpty() && this != "0") {
                commentsView?.visibility = View.VISIBLE
                ivComments?.visibility = View.VISIBLE
                commentsView?.text = this
            } else {
                commentsView?.visibility = View.GONE
                ivComments?.visibility = View.GONE
            }
        }
    }

    /**
     * Same rule as setComments, applied to the views count and its icon.
     */
    private fun setViews(newsDetails: NewsDetailsWidget, view: View?) {
        val viewsView = view?.findViewById<TextView>(R.id.appwidgetViews)
        val ivViews = view?.findViewById<ImageView>(R.id.appwidgetImageViews)
        newsDetails.viewsCount.toString().run {
            if (isNotEmpty() && this != "0") {
                viewsView?.visibility = View.VISIBLE
                ivViews?.visibility = View.VISIBLE
                viewsView?.text = this
            } else {
                viewsView?.visibility = View.GONE
                ivViews?.visibility = View.GONE
            }
        }
    }

    /**
     * A null or empty imageUrl hides the photo; otherwise the URL is resized for the device screen
     * width and Glide loads it straight into the ImageView.
     */
    private fun setImage(newsDetails: NewsDetailsWidget?, view: View?) {
        val ivPreview = view?.findViewById<ImageView>(R.id.appwidgetPhoto)
        if (ivPreview != null) {
            if (newsDetails?.imageUrl.isNullOrEmpty()) {
                ivPreview.visibility = View.GONE
            } else {
                // The else branch already ensures imageUrl is non-empty, so the empty-string
                // fallback only satisfies the nullable type.
                val url = DateImageUtils.getResizedUrl(
                    PageRequest(
                        url = newsDetails?.imageUrl ?: "",
                        limit = DateImageUtils.getScreenWidth(ivPreview.context)
                    )
                )
                ivPreview.visibility = View.VISIBLE
                Glide.with(ivPreview.context)
                    .load(url)
                    .into(ivPreview)
            }
        }
    }
}
