/*
 * Lists news sections through delegates for photo and video of the day, span sections, article
 * lists and section links, and every delegate receives the same SectionClickListener. spanCount
 * goes to the three span-aware delegates. setItems swaps the contents without notifying the
 * RecyclerView.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import unnamed.ArticleListAdapter
import unnamed.BaseItemAdapter
import unnamed.Item
import unnamed.LoadFunction
import unnamed.PhotoOfTheDayAdapter
import unnamed.SectionAdapterDelegate
import unnamed.SectionClickDelegate
import unnamed.SectionClickListener
import unnamed.SectionDelegate
import unnamed.SectionMoreDelegate
import unnamed.SpanSectionDelegate
import unnamed.VideoOfTheDayAdapter

class NewsSectionAdapter(
    onSectionClickListener: SectionClickListener,
    glide: com.bumptech.glide.RequestManager,
    private val sectionId: Int? = null,
    private val spanCount: Int

) : BaseItemAdapter<Any, List<Item>>() {

    init {
        delegateManager.addDelegate(PhotoOfTheDayAdapter(onSectionClickListener, glide))
        delegateManager.addDelegate(VideoOfTheDayAdapter(onSectionClickListener, glide))
        delegateManager.addDelegate(SpanSectionDelegate(onSectionClickListener, glide, spanCount))
        delegateManager.addDelegate(
            SectionDelegate(
                spanCount, onSectionClickListener, glide,
                AlwaysFalseSelector
            )
        )
        delegateManager.addDelegate(ArticleListAdapter(onSectionClickListener, glide, spanCount))
        delegateManager.addDelegate(SectionAdapterDelegate(onSectionClickListener))
        delegateManager.addDelegate(SectionMoreDelegate(onSectionClickListener))
        delegateManager.addDelegate(SectionClickDelegate(onSectionClickListener))
    }

    fun setItems(model: List<Item>) {
        items.clear()
        items.addAll(model)
    }

    /**
     * Passed to SectionDelegate as its Int-to-Boolean function, it returns false for every input;
     * for example, invoke(3) returns false.
     */
    object AlwaysFalseSelector : LoadFunction<Int, Boolean> {
        override fun invoke(p1: Int) = false
    }
}
