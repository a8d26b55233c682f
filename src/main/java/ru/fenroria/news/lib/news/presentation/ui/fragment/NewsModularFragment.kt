/*
 * Shows a news-list screen configured by ModularNewsParams passed through arguments. newInstance
 * stores the params, readModularParams reads them into the params field, and screenTitle and
 * createListFragment both build from that field. Because params is lateinit, both throw if used
 * before readModularParams has set it.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import unnamed.StringIds

open class NewsModularFragment : AbstractModularFragment() {
    private lateinit var params: ModularNewsParams

    companion object {
        fun newInstance(modularParams: ModularNewsParams): NewsModularFragment =
            NewsModularFragment().apply {
                val arguments = Bundle()
                arguments.putSerializable("extra_modular_params", modularParams)
                this.arguments = arguments
            }
    }

    override fun readModularParams(savedInstanceState: Bundle?) {
        super.readModularParams(savedInstanceState)
        // The cast is non-null, so a missing argument or one of another type throws here.
        params = arguments?.getSerializable("extra_modular_params") as ModularNewsParams
    }

    /**
     * The first six values are private and read through getters; the other five go to the base
     * ModularParams, whose categoryId, newsAlias and themeAlias are read directly below. Every
     * value defaults to empty or zero.
     */
    class ModularNewsParams(
        private val title: String = "",
        private val rubric: String = "",
        private val theme: String = "",
        private val tag: String = "",
        private val format: String = "",
        private val query: String = "",
        freezeAlias: Boolean = false,
        sort: Int = 0,
        categoryId: Long = 0,
        newsAlias: String = "",
        themeAlias: String = "",
    ) : AbstractModularFragment.ModularParams(
        freezeAlias,
        sort,
        categoryId,
        newsAlias,
        themeAlias
    ) {
        fun getTitle(): String = title

        fun getRubric(): String = rubric

        fun getTheme(): String = theme

        fun getTag(): String = tag

        fun getFormat(): String = format

        fun getQuery(): String = query
    }

    override val screenTitle: String get() {
        val currParams = params

        // An empty title falls back to the all_news string, so params without a title show the
        // all-news screen name.
        return if (currParams.getTitle().isEmpty()) {
            getString(StringIds.all_news)
        } else {
            currParams.getTitle()
        }
    }

    override fun createListFragment(): AbstractListFragment {
        val currParams = params

        // Forwards the filters with search enabled; freezeAlias and sort are not passed, and
        // themeAlias precedes newsAlias positionally, so swapping them would silently swap the
        // filters.
        return NewsListFragment.newInstance(
            NewsListFragment.NewsListParams(
                currParams.getTitle(),
                currParams.getRubric(),
                currParams.getTheme(),
                currParams.getTag(),
                currParams.getFormat(),
                currParams.getQuery(),
                currParams.categoryId,
                searchable = true,
                currParams.themeAlias,
                currParams.newsAlias
            )
        )
    }
}
