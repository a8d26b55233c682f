/*
 * Renders the header row of an article details list: title, optional sub-header, date, views and
 * comments counts, and a wrapping row of format, rubric and plain labels. The delegate claims
 * ArticleHeaderItem entries and creates a HeaderHolder that keeps the parent width. Each bind
 * fills the texts, rebuilds the label row and registers the holder with the shared ViewsCounter,
 * so count changes rewrite the views text until recycle removes it. On tablets, bindLabels ends
 * with measureLabels, which compares label widths with the space beside the date. Text sizes are
 * scaled from sizes read off the inflated views.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout

import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu
import ru.fenroria.news.lib.news.presentation.utils.updateComments

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.BoolRes
import unnamed.CurrencyChartView
import unnamed.DateImageUtils
import unnamed.DimenRes
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.ArticleHeaderItem
import unnamed.HtmlTextUtils
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.MathUtils
import unnamed.Recyclable
import unnamed.ViewsCounter
import unnamed.ViewsCounterListener
import unnamed.hide
import unnamed.inflate
import unnamed.isTablet

/**
 * All holders created here share these: listener receives label clicks and selection-menu actions,
 * viewsCounter supplies the views count, and layoutType decides whether that count stays visible.
 */
class HeaderDelegate(private val listener: FrameListener,
                     private val fontController: CurrencyChartView,
                     private val viewsCounter: ViewsCounter,
                     private val layoutType: Int)
    : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ArticleHeaderItem

    /**
     * Payloads are ignored, so every bind, even a partial one, reruns the full HeaderHolder.bind.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as HeaderHolder
        holder.bind(items[position] as ArticleHeaderItem)
    }

    /**
     * The parent width is read once here and kept as the holder's budget for the tablet label
     * measurement; later binds do not read it again.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderHolder(parent.inflate(LayoutIds.details_item_header),
                fontController, parent.width)
    }

    private inner class HeaderHolder(itemView: View, fontController: CurrencyChartView,
                                     private val width: Int): FontAwareViewHolder(itemView, fontController), Recyclable,
            ViewsCounterListener {

        private val headerContainer: ConstraintLayout = itemView.findViewById(IdRes.headerContainer)
        private val title: LinkTextView = itemView.findViewById(IdRes.title)
        private val subHeader: LinkTextView = itemView.findViewById(IdRes.subHeader)
        private val labelsLayout: FlexboxLayout = itemView.findViewById(IdRes.labelsLayout)
        private val comments: TextView = itemView.findViewById(IdRes.comments)
        private val commentsIcon: ImageView = itemView.findViewById(IdRes.commentsIcon)
        private val date: TextView = itemView.findViewById(IdRes.date)
        private val views: TextView = itemView.findViewById(IdRes.views)
        private val viewsIcon: ImageView = itemView.findViewById(IdRes.viewsIcon)

        private val topLine: View = itemView.findViewById(IdRes.topLine)

        /**
         * Base sizes are read once from the inflated views. applyFontRatio always multiplies
         * these, so ratios do not compound: a 20 px title at ratio 1.25 becomes 25 px, and a later
         * ratio of 1.0 returns it to 20 px.
         */
        private val titleTextSize = title.textSize
        private val subHeaderTextSize = subHeader.textSize
        private val subHeaderTextSize2 = subHeader.textSize
        private val dateTextSize = date.textSize

        // End constraints of the labels as inflated, restored when the first label fits.
        private val labelsEndToStart = (labelsLayout.layoutParams as ConstraintLayout.LayoutParams).endToStart
        private val labelsEndToEnd = (labelsLayout.layoutParams as ConstraintLayout.LayoutParams).endToEnd

        /**
         * Order matters here. The date text is written inside bindLabels before measureLabels
         * measures it. The listener is added after the initial count is shown, so later
         * onViewsCountChanged calls overwrite that count.
         */
        fun bind(headerItem: ArticleHeaderItem) {
            subscribeToFontRatio()

            // The title HTML is reduced to plain text before it is set, and no navigator is
            // passed.
            HtmlTextUtils.setHtmlText(title, HtmlTextUtils.htmlToPlainText(headerItem.title), null)
            title.setupSelectionMenu(listener)

            // An empty sub-header is set to GONE so it takes no space. Otherwise it gets the same
            // plain-text handling and selection menu as the title.
            if(headerItem.subHeader.isNotEmpty()) {
                subHeader.visibility = View.VISIBLE
                HtmlTextUtils.setHtmlText(subHeader, HtmlTextUtils.htmlToPlainText(headerItem.subHeader), null)
                subHeader.setupSelectionMenu(listener)
            }
            else {
                subHeader.visibility = View.GONE
            }

            // These are reset to visible on every bind because a reused holder may have been
            // hidden by the layoutType check at the end of bind.
            views.visibility = View.VISIBLE
            viewsIcon.visibility = View.VISIBLE
            views.text= viewsCounter.count.toString()

            bindLabels(headerItem, listener)

            val resources = itemView.context.resources
            // On tablets the top line is shown and the container's top margin becomes
            // standard_margin; the other three margins are kept.
            if(resources.getBoolean(BoolRes.is_tablet)) {
                topLine.visibility = View.VISIBLE

                val headerContainerParams = headerContainer.layoutParams as ViewGroup.MarginLayoutParams
                val standardMargin = resources.getDimensionPixelSize(DimenRes.standard_margin)
                headerContainerParams.setMargins(headerContainerParams.leftMargin, standardMargin,
                        headerContainerParams.rightMargin, headerContainerParams.bottomMargin)
            }
            else {
                topLine.visibility = View.GONE
            }

            // Paired with recycle, which removes this holder. Between the two calls,
            // onViewsCountChanged updates the views text.
            viewsCounter.addListener(this)

            updateComments(comments, commentsIcon, headerItem.commentsCount, itemView.context)

            if(layoutType == 478) {
                views.hide()
                viewsIcon.hide()
            }
        }

        /**
         * Old children are removed first so a reused holder drops the previous article's labels.
         * Each label is inflated fresh, so flags such as isWrapBefore start unset. Labels are
         * added in this order: formats, rubrics, then plain labels.
         */
        private fun bindLabels(headerItem: ArticleHeaderItem, listener: FrameListener) {
            labelsLayout.removeAllViews()
            val layoutInflater = LayoutInflater.from(itemView.context)

            // An empty date clears the text instead of being formatted, so a reused holder never
            // shows the previous date.
            if(headerItem.date.isNotEmpty()) {
                date.text = DateImageUtils.formatDateString(headerItem.date, DateImageUtils.dateTimeFullFormat, false)
            }
            else {
                date.text = ""
            }

            if(!headerItem.formats.isEmpty()) {
                headerItem.formats.forEach { theme ->
                    val view = layoutInflater.inflate(LayoutIds.view_format_label_details, labelsLayout, false)
                    view.findViewById<TextView>(IdRes.formatLabel)?.text = theme.name

                    // Format labels pass their id and name to the listener. Rubric labels below do
                    // the same through onRubricSelected, while plain labels get no click listener.
                    view.setOnClickListener { listener.onFormatSelected(theme.id, theme.name) }

                    labelsLayout.addView(view)
                }
            }

            if(!headerItem.rubrics.isEmpty()) {
                headerItem.rubrics.forEach { rubric ->
                    val view = layoutInflater.inflate(LayoutIds.view_rubric_label_details, labelsLayout, false)
                    view.findViewById<TextView>(IdRes.rubricLabel)?.text = rubric.name

                    view.setOnClickListener { listener.onRubricSelected(rubric.id, rubric.name) }

                    labelsLayout.addView(view)
                }
            }


            // Plain labels reuse the format label layout and its formatLabel text view.
            if(!headerItem.labels.isEmpty()) {
                headerItem.labels.forEach {
                    val view = layoutInflater.inflate(LayoutIds.view_format_label_details, labelsLayout, false)
                    view.findViewById<TextView>(IdRes.formatLabel)?.text = it.name

                    labelsLayout.addView(view)
                }
            }

            if(itemView.context.isTablet()) {
                measureLabels()
            }
        }

        // Keeps the labels clear of the date and wraps the first label that no longer fits
        private fun measureLabels() {
            // An article without labels needs no measuring.
            if(labelsLayout.childCount == 0) {
                return
            }

            val firstLabel = labelsLayout.getChildAt(0)
            val firstLabelParams = firstLabel.layoutParams as FlexboxLayout.LayoutParams
            // An UNSPECIFIED spec lets each view report its natural size, independent of the
            // current layout.
            val nullSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            firstLabel.measure(nullSpec, nullSpec)
            date.measure(nullSpec, nullSpec)

            // The space beside the date is the parent width minus three standard margins minus the
            // date width. For example, width 1000, margin 16 and date 200 give 1000 - 48 - 200 =
            // 752.
            val availableWidth = width - itemView.context.resources.getDimensionPixelSize(DimenRes.standard_margin) * 3 - date.measuredWidth
            val standardLabelWidth =  firstLabel.measuredWidth


            // If the first label alone is wider than that space, the label row's end is connected
            // to the date's start. Otherwise the inflated end constraints are restored, which
            // undoes a reconnection left over from an earlier bind.
            if(standardLabelWidth > availableWidth) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(headerContainer)

                constraintSet.connect(IdRes.labelsLayout, ConstraintSet.END,
                        IdRes.date, ConstraintSet.START)

                constraintSet.applyTo(headerContainer)
            }
            else {
                val labelsParams = labelsLayout.layoutParams as ConstraintLayout.LayoutParams
                labelsParams.endToStart = labelsEndToStart
                labelsParams.endToEnd = labelsEndToEnd
                labelsLayout.layoutParams = labelsParams
            }


            // This is a running total of label widths, including horizontal margins. With 752
            // available and labels of 300, 250 and 200 px, each with 4 px margins, the totals are
            // 308, 566 and 774. The third label is then marked isWrapBefore and the inline forEach
            // return leaves measureLabels, so only the first overflowing label is marked.
            var maxLabelsWidth = standardLabelWidth +
                    firstLabelParams.leftMargin +
                    firstLabelParams.rightMargin

            if(labelsLayout.childCount > 1) {

                (1..labelsLayout.childCount - 1).forEach {
                    val nextLabel = labelsLayout.getChildAt(it)
                    nextLabel.measure(nullSpec, nullSpec)
                    val nextLabelParams = nextLabel.layoutParams as FlexboxLayout.LayoutParams

                    maxLabelsWidth += (nextLabel.measuredWidth + nextLabelParams.leftMargin + nextLabelParams.rightMargin)

                    if(maxLabelsWidth > availableWidth) {
                        nextLabelParams.isWrapBefore = true
                        return
                    }
                }
            }
        }

        /**
         * Unregisters from the shared counter so a recycled holder stops receiving count changes.
         */
        override fun recycle() {
            viewsCounter.removeListener(this)
        }

        /**
         * requestLayout lets the text view resize when the number gains digits, for example going
         * from 999 to 1000.
         */
        override fun onViewsCountChanged(value: Long) {
            views.text = value.toString()
            views.requestLayout()
        }

        /**
         * Each size is the captured base size times ratio, rounded by MathUtils.round. It is set
         * in raw pixels, so density does not scale it again.
         */
        override fun applyFontRatio(ratio: Float) {
            val titleSize = MathUtils.round(titleTextSize * ratio)
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())

            val subHeaderSize = MathUtils.round(subHeaderTextSize * ratio)
            subHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, subHeaderSize.toFloat())

            val subHeaderSize2 = MathUtils.round(subHeaderTextSize2 * ratio)
            subHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, subHeaderSize2.toFloat())

            val dateSize = MathUtils.round(dateTextSize * ratio)
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateSize.toFloat())
        }
    }


}
