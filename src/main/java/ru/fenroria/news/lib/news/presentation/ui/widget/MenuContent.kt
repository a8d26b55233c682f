/*
 * Wires up a menu view that holds a favorite button, a history button and two lists inside one
 * nested scroll view: rubrics in a grid and themes in a vertical list. The init block looks up the
 * views, configures both lists and routes button taps to the listener. The two list adapters
 * receive the same listener. Callers push data through bind, which puts a title item before each
 * non-empty group. resetScroll returns the view to the top.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.graphics.Rect
import android.view.View
import android.widget.Button

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.fenroria.news.lib.news.presentation.ui.adapter.BlockAdapter

import unnamed.DimenResources
import unnamed.FeedItemData
import unnamed.GridColumns
import unnamed.IdRes2
import unnamed.MenuContainer
import unnamed.StringResources
import unnamed.TitleItem

class MenuContent(
    private val itemView: View,
    private val menuType: GridColumns,
    private val listener: MenuListener?
) {
    private val scrollView = itemView.findViewById<NestedScrollView>(IdRes2.scrollView)
    private val favoriteButton = itemView.findViewById<Button>(IdRes2.favoriteButton)
    private val historyButton = itemView.findViewById<Button>(IdRes2.historyButton)
    private val rubricsList = itemView.findViewById<RecyclerView>(IdRes2.rubricsList)
    private val themesList = itemView.findViewById<RecyclerView>(IdRes2.themesList)

    /**
     * Both adapters get the same listener, so taps inside either list and on the buttons reach one
     * receiver.
     */
    private val rubricsAdapter = BlockAdapter(listener)

    private val themesAdapter = BlockAdapter(listener)

    private fun onFavoriteClick(view: View) {
        listener?.onFavoriteClick()
    }

    private fun onHistoryClick(view: View) {
        listener?.onHistoryClick()
    }

    private fun buildItems(items: List<FeedItemData>, titleString: String): List<FeedItemData> =
        mutableListOf<FeedItemData>().apply {
            add(TitleItem(titleString))
            addAll(items)
        }

    private fun setupRubricsList() {
        // The two and three column menus both give two spans; only the four column menu gives
        // three.
        val spanCount = when (menuType) {
            GridColumns.TWO_COLUMN -> 2
            GridColumns.TREE_COLUMN -> 2
            GridColumns.FOUR_COLUMN -> 3
        }

        val layoutManager = GridLayoutManager(itemView.context, spanCount)
        // Title items take the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With three spans, the title at position 0 returns 3 and fills its row, and every
                // rubric returns 1, so three rubrics share each row below it.
                return if (getRubricsAdapter().getItem(position) is TitleItem) spanCount else 1
            }
        }

        rubricsList.layoutManager = layoutManager
        rubricsList.adapter = rubricsAdapter
        rubricsList.addItemDecoration(SpacingDecoration())
        // Scrolling is turned off on the list itself so the outer nested scroll view moves both
        // lists together.
        rubricsList.isNestedScrollingEnabled = false
    }

    private fun setupThemesList() {
        themesList.layoutManager = LinearLayoutManager(itemView.context)
        themesList.adapter = themesAdapter
        themesList.isNestedScrollingEnabled = false
    }

    fun getItemView(): View = itemView

    fun getRubricsAdapter() = rubricsAdapter

    /**
     * An empty rubrics or themes list skips that block, so whatever the adapter showed before
     * stays in place.
     */
    fun bind(menuContent: MenuContainer) {
        if (menuContent.rubrics.isNotEmpty()) {
            val rubricsTitle = itemView.context.resources.getString(StringResources.rubrics_menu_title)
            rubricsAdapter.replaceItems(buildItems(menuContent.rubrics, rubricsTitle))
            // Temporarily enlarge the view pool while the list is refreshed
            rubricsList.recycledViewPool.setMaxRecycledViews(0, 20)
            rubricsAdapter.refresh()
            rubricsList.recycledViewPool.setMaxRecycledViews(0, 5)
        }

        if (menuContent.themes.isNotEmpty()) {
            val themesTitle = itemView.context.resources.getString(StringResources.themes_menu_title)
            themesAdapter.replaceItems(buildItems(menuContent.themes, themesTitle))
            // Same pool resize as for rubrics: up to 15 view holders of type 0 are kept during the
            // refresh, then the limit drops back to 5.
            themesList.recycledViewPool.setMaxRecycledViews(0, 15)
            themesAdapter.refresh()
            themesList.recycledViewPool.setMaxRecycledViews(0, 5)
        }
    }

    fun resetScroll() {
        scrollView.scrollTo(0, 0)
    }

    /**
     * This block is declared after every property, so the views and adapters are already assigned
     * when it runs.
     */
    init {
        setupRubricsList()
        setupThemesList()
        favoriteButton.setOnClickListener(::onFavoriteClick)
        historyButton.setOnClickListener(::onHistoryClick)
    }

    /**
     * Offsets rubric cells by adapter position. Position 0, the title, gets no offset. Even
     * positions get the margin on both sides and odd positions on the left only, so position 1
     * gets a left margin and position 2 a left and right margin.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildViewHolder(view).adapterPosition
            val margin = parent.context.resources.getDimensionPixelSize(DimenResources.standard_margin_adaptive)
            if (position == 0) {
                outRect.set(0, 0, 0, 0)
            } else {
                if (position % 2 == 0) {
                    outRect.set(margin, 0, margin, 0)
                } else {
                    outRect.set(margin, 0, 0, 0)
                }
            }
        }
    }
}
