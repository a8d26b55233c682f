package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.core.entity.NamedLink
import ru.fenroria.news.lib.core.ui.createBrowserScreen
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoritePagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.GalleryFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.IframeVideoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SearchFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsModularFragment
import androidx.fragment.app.FragmentFactory as AndroidFragmentFactory

/**
 * The screens of the news tab that the routers open: the main digest, a rubric's digest, the
 * rubric/theme/tag lists, favourites and history.
 */
object NewsScreens {

    /** The main digest. */
    fun createMain(): FragmentProvider = screen("news_main") { DigestFragment.newInstance() }

    /** A rubric's own digest, titled with the rubric. */
    fun rubricNews(rubric: RubricTitle): FragmentProvider =
        screen("rubric_news_${rubric.rubricName}") {
            DigestFragment.newInstance(rubric.rubricName, rubric.title, rubric.isExpanded)
        }

    /** A rubric, theme or tag news list, with the article pane on tablets. */
    fun createModularNews(params: NewsModularFragment.ModularNewsParams): FragmentProvider =
        screen("modular_news") { NewsModularFragment.newInstance(params) }

    /** The favourites list with the article pane (tablets: the menu's favourites button). */
    fun createModularFragment(params: AbstractModularFragment.ModularParams): FragmentProvider =
        screen("favorites") { FavoriteModularFragment.newInstance(params) }

    /** The reading history list with the article pane (tablets: the menu's history button). */
    fun createModularListFragment(params: AbstractModularFragment.ModularParams): FragmentProvider =
        screen("history") { HistoryModularFragment.newInstance(params) }

    /** The favourites list alone, with its own toolbar (phones). */
    fun favoriteList(): FragmentProvider = screen("favorites_list") { FavoriteFragment.createWithNested(false) }

    /** The reading history list alone, with its own toolbar (phones). */
    fun historyList(): FragmentProvider = screen("history_list") { HistoryFragment.newInstance(false) }

    /** The pager over the favourites, from the tapped one (phones). */
    fun favoritePager(params: AbstractPagerFragment.FragmentParams): FragmentProvider =
        screen("favorite_pager") { FavoritePagerFragment.newInstance(params) }

    /** The pager over the reading history, from the tapped record (phones). */
    fun historyPager(params: AbstractPagerFragment.FragmentParams): FragmentProvider =
        screen("history_pager") { HistoryPagerFragment.newInstance(params) }

    /** The article pager over a list of ids (phones open articles here). */
    fun newsPager(params: NewsPagerFragment.NewsPagerParams): FragmentProvider =
        screen("news_pager") { NewsPagerFragment.newInstance(params) }

    /** An article's photos, from the one tapped (the article saved them beforehand). */
    fun gallery(): FragmentProvider = screen("gallery") { GalleryFragment() }

    /** A video file of an article, played full screen. */
    fun video(url: String): FragmentProvider =
        screen("video") { VideoViewFragment().apply { arguments = Bundle().apply { putString("extra_url", url) } } }

    /** An embedded player page (iframe) of an article. */
    fun frame(url: String): FragmentProvider = screen("frame") { IframeVideoFragment.newInstance(url) }

    /** The typo report form for a text selected in an article. */
    fun sendMistake(selected: String, before: String, after: String, url: String, title: String): FragmentProvider =
        screen("send_mistake") { SendMistakeFragment.newInstance(selected, before, after, url, title) }

    /** The news search: a news list filtered by the query typed in its toolbar. */
    fun search(): FragmentProvider = screen("news_search") { SearchFragment.newInstance() }

    private fun screen(name: String, create: () -> Fragment): FragmentProvider =
        FragmentProvider.create(name, true, object : Mapper<AndroidFragmentFactory, Fragment> {
            override fun map(input: AndroidFragmentFactory): Fragment = create()
        })
}

/** The news screens under the name the tablet navigator uses. */
typealias FragmentFactory = NewsScreens

/** The screens a resolved rubric link opens: its web page in the in-app browser. */
object RubricScreens {

    fun create(rubric: RubricTitle): ScreenDestination =
        createBrowserScreen(NamedLink(link = rubric.rubricName, name = rubric.title))
}
