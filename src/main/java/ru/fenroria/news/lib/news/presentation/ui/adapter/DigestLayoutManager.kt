/*
 * Lays out a RecyclerView list in two zones: adapter positions below startIndex form a narrow left
 * column one third wide, and positions from startIndex onward form the main area, placed one by
 * one by each item's column type. fillLayout records the current scroll anchors, scraps every
 * child and rebuilds the screen: fillUp runs first when scrolling up, then fillDown. Each pass
 * places main items and then fills the column beside them. Several fields keep the anchors and the
 * column height between passes. scrollVerticallyBy trims the scroll amount with clampScroll before
 * any refill.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.AnchorPosition

class DigestLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Only UP changes behaviour, by adding a fillUp pass; DOWN and NONE both go straight to
     * fillDown.
     */
    private enum class ScrollDirection {
        UP,
        DOWN,
        NONE
    }

    companion object

    /**
     * Splits the adapter: positions 0 until startIndex go to the left column, and startIndex up to
     * itemCount go to the main area.
     */
    var startIndex = 0
    /**
     * Позиция первой видимой вьюхи основной области
     */
    var firstVisiblePosition: Int = startIndex
        private set

    /**
     * Позиция первой отображаемой вьюхи в колонке
     */
    var columnFirstPosition: Int = 0
        private set

    /**
     * Физическая позиция верха первой видимой вьюхи
     */
    private var firstVisibleTop = Integer.MAX_VALUE

    /**
     * Saved main-area top used when no main anchor view exists, for example after onItemsChanged
     * removed every child; 0 means nothing is saved.
     */
    private var lastVisibleTop = 0

    /**
     * Height forced on the last column item. It only grows (max of old and new), so that item does
     * not shrink while scrolling.
     */
    private var columnMaxHeight = 0

    /**
     * Drops every view and resets the positions by the same rule fillLayout uses on an empty
     * layout, so the next layout rebuilds from the saved positions and saved tops.
     */
    override fun onItemsChanged(recyclerView: RecyclerView) {
        removeAllViews()
        // A saved position at or below startIndex falls back to startIndex, so the main area never
        // starts inside the column range.
        firstVisiblePosition =
            if (firstVisiblePosition != 0 && firstVisiblePosition > startIndex) firstVisiblePosition else startIndex
        columnFirstPosition = if (columnFirstPosition < startIndex) columnFirstPosition else 0
    }

    /**
     * Views from the old adapter are removed so no child keeps layout params or positions from it.
     */
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        removeAllViews()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // With an empty adapter, every child is scrapped and nothing is placed.
            if (itemCount == 0) {
                detachAndScrapAttachedViews(recycler)
                return
            }
            // A pre-layout pass with no children has no anchor to work from, so it is skipped.
            if (childCount == 0 && state.isPreLayout) {
                return
            }
            fillLayout(ScrollDirection.NONE, recycler, state)
        } catch (e: Exception) {
            // ошибки раскладки игнорируются
        }
    }

    /**
     * Content bounds inside the padding, set at the start of every fillLayout and read by fillDown
     * and fillUp.
     */
    private var leftBound: Int = 0
    private var rightBound: Int = 0
    private var bottomBound: Int = 0
    private var topBound: Int = 0
    private var columnWidth: Int = 0

    /**
     * The anchors are read from the current children before they are scrapped. The order matters:
     * after detachAndScrapAttachedViews the anchor tops and positions could no longer be read.
     */
    private fun fillLayout(direction: ScrollDirection, recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        leftBound = paddingLeft
        bottomBound = height - paddingBottom
        rightBound = width - paddingRight
        topBound = paddingTop
        // Width of the left column; the main area starts at this x.
        columnWidth = rightBound.div(3)

        // Two anchors: the topmost visible column view and the topmost visible main view. Their
        // tops give the starting y for both zones.
        val topAnchorView: View? = findAboveView()
        val bottomAnchorView: View? = findBottomView()
        var currentTop = 0

        // The empty case uses the same normalisation as onItemsChanged and starts at paddingTop,
        // unless lastVisibleTop is set below.
        if (childCount == 0) {
            firstVisiblePosition =
                if (firstVisiblePosition != 0 && firstVisiblePosition > startIndex) firstVisiblePosition else startIndex

            columnFirstPosition = if (columnFirstPosition < startIndex) columnFirstPosition else 0

            currentTop = paddingTop
        }

        // The main anchor's top minus its top margin becomes the row start. Its position becomes
        // firstVisiblePosition, so fillDown rebuilds from that item.
        if (bottomAnchorView != null) {
            val bottomLp = bottomAnchorView.layoutParams as LayoutParams
            currentTop = getDecoratedTop(bottomAnchorView) - bottomLp.topMargin
            lastVisibleTop = currentTop
            firstVisiblePosition = bottomLp.viewLayoutPosition
        } else if (lastVisibleTop != 0) {
            currentTop = lastVisibleTop
        }

        var columnTop = Integer.MAX_VALUE
        // The column anchor sets columnFirstPosition and columnTop the same way. Integer.MAX_VALUE
        // means the column has no start yet.
        if (topAnchorView != null) {
            val topLp = topAnchorView.layoutParams as LayoutParams
            columnTop = getDecoratedTop(topAnchorView) - topLp.topMargin
            firstVisibleTop = columnTop
            columnFirstPosition = topLp.viewLayoutPosition
        } else if (firstVisibleTop != Integer.MAX_VALUE) {
            columnTop = firstVisibleTop
        }

        // Every child is scrapped, so the getViewForPosition calls that follow reuse these views
        // rather than inflating new ones.
        detachAndScrapAttachedViews(recycler)
        if (direction == ScrollDirection.UP) {
            fillUp(recycler, currentTop, columnTop)
        }

        fillDown(recycler, state, currentTop, columnTop)
    }


    /**
     * Walks forward from firstVisiblePosition, stacking main rows from currentTop until the bottom
     * bound or the end of the adapter. Then it fills the left column from columnTop down to the
     * bottom of the last right-side row.
     */
    fun fillDown(recycler: RecyclerView.Recycler, state: RecyclerView.State, currentTop: Int, columnTop: Int) {
        var top = currentTop
        var columnTop = columnTop
        // Bottom of the last right-side row (RIGHT_CENTRAL or a RIGHT_LEFT pair). Full-width items
        // do not update it because that branch declares its own bottom.
        var bottom = Integer.MAX_VALUE
        var adapterIndex = 0

        var buttomMargin = 0
        // adapterIndex is relative to firstVisiblePosition. The loop stops once a row starts at or
        // below bottomBound.
        while (adapterIndex + firstVisiblePosition < state.itemCount && top < bottomBound) {

            val preLayoutView = recycler.getViewForPosition(adapterIndex + firstVisiblePosition)
            val lp = preLayoutView.layoutParams as LayoutParams

            when (lp.getColumnType()) {
                // Item in the right two-thirds beside the column. The first such item sets the
                // column start if no anchor gave one.
                AnchorPosition.RIGHT_CENTRAL -> {
                    if (columnTop == Integer.MAX_VALUE) columnTop = top
                    addView(preLayoutView)

                    val widthSpec = makeSpec((width / 3) * 2, View.MeasureSpec.EXACTLY)
                    val heightSpec = makeSpec(0, View.MeasureSpec.UNSPECIFIED)
                    measureChildView(preLayoutView, widthSpec, heightSpec)

                    // Example: top 100, margins 8 and 8, decorated height 200 gives bottom 316,
                    // and the view spans 108 to 308.
                    bottom = top + lp.topMargin +
                            getDecoratedMeasuredHeight(preLayoutView) + lp.bottomMargin


                    // Kept so the stretched last column item can end level with this row's content
                    // rather than its margin.
                    buttomMargin = lp.bottomMargin

                    layoutDecorated(
                        preLayoutView,
                        columnWidth + lp.leftMargin,
                        top + lp.topMargin,
                        rightBound - lp.rightMargin,
                        bottom - lp.bottomMargin
                    )
                    top = bottom
                }

                // No view is added for these positions here; a RIGHT_RIGHT item is placed by the
                // RIGHT_LEFT branch as the second half of its pair.
                AnchorPosition.LEFT -> {}
                AnchorPosition.RIGHT_RIGHT -> {}

                // Pairs this item with the next position to share the right two-thirds. The row is
                // as tall as the taller of the two.
                AnchorPosition.RIGHT_LEFT -> {
                    if (columnTop == Integer.MAX_VALUE) columnTop = top

                    val nextPreLayout = recycler.getViewForPosition(adapterIndex + firstVisiblePosition + 1)

                    val nextLp = nextPreLayout.layoutParams as LayoutParams
                    // Example with no padding: width 900 and next right margin 10 give halfWidth
                    // 295. The left half is measured at 295 and the right half at 305, together
                    // 600, the full right area.
                    val halfWidth = width / 3 - nextLp.rightMargin / 2
                    val widthSpec = makeSpec(halfWidth + nextLp.rightMargin, View.MeasureSpec.EXACTLY)
                    val heightSpec = makeSpec(0, View.MeasureSpec.UNSPECIFIED)
                    addView(preLayoutView)
                    measureChildView(preLayoutView, makeSpec(halfWidth, View.MeasureSpec.EXACTLY), heightSpec)

                    addView(nextPreLayout)
                    measureChildView(nextPreLayout, widthSpec, heightSpec)

                    bottom = top + nextLp.topMargin + getDecoratedMeasuredHeight(nextPreLayout) + nextLp.bottomMargin


                    // The row bottom is the larger of both bottoms, so the two halves get equal
                    // height.
                    bottom = Math.max(
                        top + lp.topMargin + getDecoratedMeasuredHeight(preLayoutView) + lp.bottomMargin,
                        bottom
                    )
                    layoutDecorated(
                        preLayoutView,
                        columnWidth + lp.leftMargin,
                        top + lp.topMargin,
                        columnWidth + halfWidth - lp.rightMargin,
                        bottom - lp.bottomMargin
                    )
                    layoutDecorated(
                        nextPreLayout,
                        columnWidth + halfWidth + nextLp.leftMargin,
                        top + nextLp.topMargin,
                        rightBound - nextLp.rightMargin,
                        bottom - nextLp.bottomMargin
                    )
                    top = bottom
                    buttomMargin = lp.bottomMargin


                    // Skips the partner position that was just placed; the loop's own increment
                    // then moves past this item.
                    adapterIndex++
                }

                else -> {
                    // Default path, including the CENTRAL type from generateDefaultLayoutParams:
                    // full width, with MATCH_PARENT items taking the whole height inside the
                    // padding.
                    addView(preLayoutView)
                    val widthSpec = makeSpec(width, View.MeasureSpec.EXACTLY)
                    val heightSpec: Int = if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        makeSpec(bottomBound - topBound, View.MeasureSpec.EXACTLY)
                    } else {
                        makeSpec(0, View.MeasureSpec.UNSPECIFIED)
                    }
                    measureChildView(preLayoutView, widthSpec, heightSpec)
                    // Local value shadowing the outer bottom, so full-width rows never extend the
                    // column.
                    val bottom = top + lp.topMargin + getDecoratedMeasuredHeight(preLayoutView) + lp.bottomMargin
                    layoutDecorated(
                        preLayoutView,
                        leftBound + lp.leftMargin,
                        top + lp.topMargin,
                        rightBound - lp.rightMargin,
                        bottom - lp.bottomMargin
                    )
                    top = bottom

                }
            }

            adapterIndex++
        }

        // If no right-side row was placed, the column is not drawn and its saved top is cleared.
        if (bottom == Integer.MAX_VALUE) {
            firstVisibleTop = Integer.MAX_VALUE
            columnTop = Integer.MAX_VALUE
        }

        if (columnTop != Integer.MAX_VALUE) {
            run {
                var columnAdapterIndex = 0
                // Column items run from columnFirstPosition up to startIndex - 1 and stop once
                // their top passes the bottom of the right-side rows.
                while (columnFirstPosition + columnAdapterIndex < startIndex
                        && columnTop < bottom) {

                    val columnLayoutView = recycler.getViewForPosition(columnFirstPosition + columnAdapterIndex)
                    addView(columnLayoutView)


                    val lp = columnLayoutView.layoutParams as RecyclerView.LayoutParams

                    val widthSpec = makeSpec(width / 3, View.MeasureSpec.EXACTLY)
                    val heightSpec = makeSpec(0, View.MeasureSpec.UNSPECIFIED)
                    measureChildView(columnLayoutView, widthSpec, heightSpec)

                    val columnBottom =
                        columnTop + lp.topMargin + getDecoratedMeasuredHeight(columnLayoutView) + lp.bottomMargin
                    // Every column item but the last keeps its natural height.
                    if (columnFirstPosition + columnAdapterIndex < startIndex - 1) {
                        layoutDecorated(
                            columnLayoutView,
                            leftBound + lp.leftMargin,
                            columnTop + lp.topMargin,
                            columnWidth - lp.rightMargin,
                            columnBottom - lp.bottomMargin
                        )
                    } else {
                        // Example: the last item starts at columnTop 400 and the rows end at 1000,
                        // so it is forced to at least 600 tall.
                        columnMaxHeight = if (bottom != Integer.MAX_VALUE) {
                            Math.max(bottom - columnTop, columnMaxHeight)
                        } else columnMaxHeight

                        val columnHeightSpec = makeSpec(columnMaxHeight, View.MeasureSpec.EXACTLY)
                        measureChildView(columnLayoutView, widthSpec, columnHeightSpec)

                        // The last item's bottom is aligned with the last right-side row, minus
                        // that row's bottom margin.
                        layoutDecorated(
                            columnLayoutView,
                            leftBound + lp.leftMargin,
                            columnTop + lp.topMargin,
                            columnWidth - lp.rightMargin,
                            bottom - buttomMargin
                        )
                    }
                    // columnTop advances by the natural height measured before any forced resize.
                    columnTop = columnBottom

                    columnAdapterIndex++

                }
            }
        }
    }

    /**
     * Mirrors fillDown upward: starting from firstVisiblePosition - 1, it inserts views at index 0
     * above currentTop until topBound or startIndex, then fills the column upward from columnTop.
     * Changes to columnTop here stay local, so fillDown still receives the value fillLayout
     * computed.
     */
    private fun fillUp(recycler: RecyclerView.Recycler, top: Int, columnTop: Int) {
        var currentTop = top
        var columnTop = columnTop

        var columnAdapterIndex = 1
        var adapterIndex = 1

        var addColumnView = false
        var buttomMargin = 0
        // Stops at startIndex, so main items are never taken from the column range.
        while (firstVisiblePosition - adapterIndex >= startIndex && currentTop > topBound) {
            val preLayoutView = recycler.getViewForPosition(firstVisiblePosition - adapterIndex)

            val lp = preLayoutView.layoutParams as LayoutParams
            val viewType: AnchorPosition = lp.getColumnType()
            when (viewType) {
                AnchorPosition.RIGHT_CENTRAL -> {
                    // The first right-side item met going up, with no column anchor, sets the
                    // column's start and flags that the column must begin at columnFirstPosition
                    // itself.
                    if (columnTop == Integer.MAX_VALUE) {
                        columnTop = currentTop
                        buttomMargin = lp.bottomMargin
                        addColumnView = true
                    }

                    // Inserted at index 0 so the child order follows the visual order from top to
                    // bottom.
                    addView(preLayoutView, 0)
                    val widthSpec = makeSpec(width * 2 / 3, View.MeasureSpec.EXACTLY)
                    val heightSpec = makeSpec(0, View.MeasureSpec.UNSPECIFIED)
                    measureChildView(preLayoutView, widthSpec, heightSpec)

                    val scrollOffset =
                        (currentTop - lp.topMargin - getDecoratedMeasuredHeight(preLayoutView) - lp.bottomMargin)

                    layoutDecorated(
                        preLayoutView,
                        columnWidth + lp.leftMargin,
                        scrollOffset + lp.topMargin,
                        rightBound - lp.rightMargin,
                        currentTop - lp.bottomMargin
                    )
                    currentTop = scrollOffset
                }
                AnchorPosition.LEFT -> {}
                AnchorPosition.RIGHT_LEFT -> {}
                // Upward, a pair is met at its right half first, so the previous position supplies
                // the left half.
                AnchorPosition.RIGHT_RIGHT -> {
                    if (columnTop == Integer.MAX_VALUE) {
                        columnTop = currentTop
                        buttomMargin = lp.bottomMargin
                        addColumnView = true

                    }
                    val halfWidth = width / 3 - lp.rightMargin / 2
                    val widthSpec = makeSpec(halfWidth + lp.rightMargin, View.MeasureSpec.EXACTLY)
                    val heightSpec = makeSpec(0, View.MeasureSpec.UNSPECIFIED)

                    addView(preLayoutView, 0)
                    measureChildView(preLayoutView, widthSpec, heightSpec)

                    var scrollOffset =
                        currentTop - lp.topMargin - getDecoratedMeasuredHeight(preLayoutView) - lp.bottomMargin

                    val nextPreLayout = recycler.getViewForPosition(firstVisiblePosition - adapterIndex - 1)
                    addView(nextPreLayout, 0)

                    val nextLp = nextPreLayout.layoutParams as LayoutParams
                    val lWidthSpec = makeSpec(halfWidth, View.MeasureSpec.EXACTLY)
                    measureChildView(nextPreLayout, lWidthSpec, heightSpec)

                    // The row top is the smaller offset, so the taller half sets the height.
                    // Example: currentTop 1000, right half 300 and left half 350 give 700 and 650,
                    // and 650 wins.
                    scrollOffset =
                        if (scrollOffset > (currentTop - nextLp.topMargin - getDecoratedMeasuredHeight(nextPreLayout) - nextLp.bottomMargin))
                            currentTop - nextLp.topMargin - getDecoratedMeasuredHeight(nextPreLayout) - nextLp.bottomMargin
                        else scrollOffset

                    layoutDecorated(
                        preLayoutView,
                        columnWidth + halfWidth + lp.leftMargin,
                        scrollOffset + lp.topMargin,
                        rightBound - lp.rightMargin,
                        currentTop - lp.bottomMargin
                    )
                    layoutDecorated(
                        nextPreLayout,
                        columnWidth + nextLp.leftMargin,
                        scrollOffset + nextLp.topMargin,
                        columnWidth + halfWidth - nextLp.rightMargin,
                        currentTop - nextLp.bottomMargin
                    )
                    currentTop = scrollOffset

                    // Consumes the left-half position; the loop's increment then moves past this
                    // one.
                    adapterIndex++
                }
                else -> {

                    // Full-width item placed above currentTop, sized by the same rules as in
                    // fillDown.
                    addView(preLayoutView, 0)
                    val widthSpec = makeSpec(width, View.MeasureSpec.EXACTLY)
                    val heightSpec: Int = if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        makeSpec(bottomBound - topBound, View.MeasureSpec.EXACTLY)
                    } else {
                        makeSpec(0, View.MeasureSpec.UNSPECIFIED)
                    }
                    measureChildView(preLayoutView, widthSpec, heightSpec)
                    val scrollOffset =
                        (currentTop - lp.topMargin - getDecoratedMeasuredHeight(preLayoutView) - lp.bottomMargin)


                    layoutDecorated(
                        preLayoutView,
                        leftBound + lp.leftMargin,
                        scrollOffset + lp.topMargin,
                        rightBound - lp.rightMargin,
                        currentTop - lp.bottomMargin
                    )
                    currentTop = scrollOffset
                }

            }
            adapterIndex++


        }

        // columnAdapterIndex is not changed in the main loop. The net effect: a column started in
        // this pass begins at columnFirstPosition, and a column with an anchor begins one position
        // above it.
        if (columnAdapterIndex == 1 && addColumnView) columnAdapterIndex -= 1

        if (columnTop != Integer.MAX_VALUE) {
            // Walks the column toward position 0 while there is room above topBound.
            while (columnFirstPosition - columnAdapterIndex >= 0
                    && columnTop > topBound) {

                val columnLayoutView = recycler.getViewForPosition(columnFirstPosition - columnAdapterIndex)

                addView(columnLayoutView)

                val lp = columnLayoutView.layoutParams as RecyclerView.LayoutParams
                val widthSpec = makeSpec(width / 3, View.MeasureSpec.EXACTLY)
                val heightSpec = makeSpec(0, View.MeasureSpec.UNSPECIFIED)

                measureChildView(columnLayoutView, widthSpec, heightSpec)


                val scrollOffset =
                    columnTop - lp.topMargin - getDecoratedMeasuredHeight(columnLayoutView) - lp.bottomMargin

                // Positions below startIndex - 1 are stacked at natural height; any other position
                // takes the forced columnMaxHeight path.
                if (columnFirstPosition - columnAdapterIndex < startIndex - 1) {
                    layoutDecorated(
                        columnLayoutView,
                        leftBound + lp.leftMargin,
                        scrollOffset + lp.topMargin,
                        columnWidth - lp.rightMargin,
                        columnTop - lp.bottomMargin
                    )
                    columnTop = scrollOffset
                } else {
                    // Remeasured at the stored columnMaxHeight and placed so it ends at columnTop
                    // minus the saved row margin, matching fillDown's stretched item.
                    val columnHeightSpec = makeSpec(columnMaxHeight, View.MeasureSpec.EXACTLY)
                    measureChildView(columnLayoutView, widthSpec, columnHeightSpec)
                    val columnOffset =
                        columnTop - lp.topMargin - getDecoratedMeasuredHeight(columnLayoutView) - lp.bottomMargin
                    layoutDecorated(
                        columnLayoutView,
                        leftBound + lp.leftMargin,
                        columnOffset + lp.topMargin,
                        columnWidth - lp.rightMargin,
                        columnTop - buttomMargin
                    )
                    columnTop = columnOffset
                }

                columnAdapterIndex++
            }
        }
    }


    /**
     * Column anchor: among column children, the one whose decorated bottom is the smallest
     * positive value, i.e. the highest column view still showing below the top edge.
     */
    private fun findAboveView(): View? {
        if (childCount == 0) return null

        var nearestChildPosition = -1
        var nearestOffset = Integer.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child!!.layoutParams as LayoutParams

            if (lp.viewLayoutPosition < startIndex && lp.viewLayoutPosition != RecyclerView.NO_POSITION) {
                val childOffset = getDecoratedBottom(child)
                if (childOffset > 0) {
                    if (childOffset < nearestOffset) {
                        nearestOffset = childOffset
                        nearestChildPosition = i
                    }
                }
            }

        }
        return if (nearestChildPosition == -1) null else getChildAt(nearestChildPosition)
    }

    // поиск нижней вьюхи
    private fun findBottomView(): View? {
        // Main anchor: the main-area child with the smallest positive decorated bottom.
        // RIGHT_RIGHT is excluded, so for a pair row the RIGHT_LEFT half becomes the anchor and
        // fillDown rebuilds the pair from its first position.
        if (childCount == 0) return null

        var nearestChildPosition = -1
        var nearestOffset = Integer.MAX_VALUE
        for (i in 0 until childCount) {

            val child = getChildAt(i)
            val lp = child!!.layoutParams as LayoutParams

            if (lp.viewLayoutPosition >= startIndex && lp.viewLayoutPosition != RecyclerView.NO_POSITION) {
                val childOffset = getDecoratedBottom(child)
                if (childOffset > 0) {
                    if (childOffset < nearestOffset
                        && lp.getColumnType() != AnchorPosition.RIGHT_RIGHT
                    ) {
                        nearestOffset = childOffset
                        nearestChildPosition = i
                    }
                }
            }

        }
        return if (nearestChildPosition == -1) null else getChildAt(nearestChildPosition)
    }

    /**
     * Returns the main-area child whose top is largest while still above the bottom edge.
     * RIGHT_LEFT is excluded, so a pair row is represented by its later RIGHT_RIGHT position,
     * which lets clampScroll detect a final pair as the last item.
     */
    private fun findTopView(): View? {
        if (childCount == 0) return null

        var nearestChildPosition = -1
        var nearestOffset = Integer.MIN_VALUE
        for (i in 0 until childCount) {

            val child = getChildAt(i)
            val lp = child!!.layoutParams as LayoutParams

            if (lp.viewLayoutPosition >= startIndex && lp.viewLayoutPosition != RecyclerView.NO_POSITION && lp.getColumnType() != AnchorPosition.RIGHT_LEFT) {
                val childOffset = getDecoratedTop(child)
                if (childOffset < height) {
                    if (childOffset > nearestOffset) {
                        nearestOffset = childOffset
                        nearestChildPosition = i
                    }
                }
            }

        }
        return if (nearestChildPosition == -1) null else getChildAt(nearestChildPosition)
    }


    private fun makeSpec(size: Int, mode: Int): Int {
        return View.MeasureSpec.makeMeasureSpec(size, mode)
    }


    /**
     * A default CENTRAL column type sends such items down the full-width path.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {

        return LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    // Измерение вью
    private fun measureChildView(child: View, widthSpec: Int, heightSpec: Int) {
        // Decoration insets and margins are subtracted from the offered size, so the view's own
        // measured size excludes both. Callers add the margins back when computing row bottoms.
        val decoRect = Rect()
        calculateItemDecorationsForChild(child, decoRect)

        val lp = child.layoutParams as RecyclerView.LayoutParams

        val updatedWidthSpec: Int = shrinkSpec(widthSpec, decoRect.left + lp.leftMargin, decoRect.right + lp.rightMargin)
        val updatedHeightSpec: Int =
            shrinkSpec(heightSpec, decoRect.top + lp.topMargin, decoRect.bottom + lp.bottomMargin)

        child.measure(updatedWidthSpec, updatedHeightSpec)
    }


    /**
     * Returns how much of delta may be scrolled. It returns 0 with no children, no delta or a
     * missing anchor, and otherwise limits delta only at the two ends of the list.
     */
    private fun clampScroll(delta: Int): Int {
        var delta = delta
        if (childCount == 0) {
            return 0
        }
        if (delta == 0) {
            return 0
        }

        val bottomView = findBottomView()
        val topView = findTopView()
        if (bottomView == null || topView == null) {
            return 0
        }

        val topVisibleLp = topView.layoutParams as LayoutParams
        val bottomListBorder = topVisibleLp.bottomMargin

        val bottomLp = bottomView.layoutParams as LayoutParams
        val topListBorder = bottomLp.topMargin


        // At the first main item, delta is limited so its top margin edge stops at y 0. Example:
        // decoratedTop -30 and topMargin 10 give max(-40, -100) = -40.
        if (delta < 0) { //check start limit
            if (getPosition(bottomView) <= startIndex) {
                delta = Math.max(getDecoratedTop(bottomView) - topListBorder, delta)
            }
        } else { //check end limit
            // At the last item, delta is limited so its bottom margin edge stops at the view's
            // height. Example: bottom 1100, margin 20 and height 1000 give min(120, 200) = 120.
            if (getPosition(topView) >= itemCount - 1) {
                //end is located in the bottom of screen minus all paddings
                delta = Math.min(getDecoratedBottom(topView) + bottomListBorder - height, delta)
            }
        }

        return delta
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun scrollVerticallyBy(delta: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        //Prevent over-scrolling
        val overscroll: Int = clampScroll(delta)
        // Children are shifted first, so fillLayout finds the anchors at their new positions.
        offsetChildrenVertical(-overscroll)

        // A zero result skips the refill entirely.
        if (overscroll < 0) {
            fillLayout(ScrollDirection.UP, recycler, state)
        } else if (overscroll > 0) {
            fillLayout(ScrollDirection.DOWN, recycler, state)
        }

        return overscroll
    }

    /**
     * Example: EXACTLY 360 with 20 on each side gives EXACTLY 320. UNSPECIFIED specs are returned
     * unchanged.
     */
    private fun shrinkSpec(measureSpec: Int, availableStart: Int, availableEnd: Int): Int {
        if (availableStart == 0 && availableEnd == 0) {
            return measureSpec
        }
        val specMode = View.MeasureSpec.getMode(measureSpec)
        if (specMode == View.MeasureSpec.AT_MOST || specMode == View.MeasureSpec.EXACTLY) {
            val specSize = View.MeasureSpec.getSize(measureSpec)
            return makeSpec(specSize - availableStart - availableEnd, specMode)
        }
        return measureSpec
    }


    /**
     * Rejecting any other params makes RecyclerView convert them through generateLayoutParams,
     * which the `as LayoutParams` casts in this class rely on.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return lp is LayoutParams
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return LayoutParams(c, attrs)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return LayoutParams(lp)
    }

    /**
     * Adds a per-item column type that selects the layout branch in fillDown and fillUp. Only
     * setColumnType changes it.
     */
    class LayoutParams : RecyclerView.LayoutParams {

        /**
         * No constructor copies a column type, so params built from another instance start as
         * CENTRAL.
         */
        private var columnType: AnchorPosition = AnchorPosition.CENTRAL

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)

        fun getColumnType(): AnchorPosition {
            return columnType
        }

        fun setColumnType(columnType: AnchorPosition) {
            this.columnType = columnType
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)
    }


}
