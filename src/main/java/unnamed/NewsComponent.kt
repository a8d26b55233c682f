/*
 * Declares an injection component for the news screens, activities and migration workers,
 * extending ContentItemInfo and exposing a Timer as its core component. Each inject method takes
 * an existing fragment, activity or worker instance rather than creating one. The Factory
 * companion creates the component through NewsFragmentComponent.builder3, setting a ServiceModule
 * built from the context as the app module and the given AppComponent11 as the service module.
 */
package unnamed

import android.content.Context
import ru.fenroria.news.lib.core.Timer
import ru.fenroria.news.lib.news.data.migration.FontankaMigrationWorker
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker
import ru.fenroria.news.lib.news.data.migration.RugionMigrationWorker
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.StoriesContainerFragment
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestPhotoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestVideoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoritePagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.GalleryFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SearchFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.StoriesFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment

interface NewsComponent: ContentItemInfo {
    /**
     * Exposes the core component, typed as Timer.
     */
    fun getCoreComponent(): Timer

    fun injectNewsList(fragment: NewsListFragment)
    fun injectNewsDetails(fragment: NewsDetailsFragment)
    fun injectNewsPager(fragment: NewsPagerFragment)
    fun injectFavorite(fragment: FavoriteFragment)
    fun injectFavoritePager(fragment: FavoritePagerFragment)
    fun injectHistory(fragment: HistoryFragment)
    fun injectHistoryPager(fragment: HistoryPagerFragment)
    fun injectSearch(fragment: SearchFragment)
    fun injectSendMistake(fragment: SendMistakeFragment)
    /**
     * Accepts the AbstractModularFragment base type, so any of its subclasses can be passed.
     */
    fun injectPlainFragment(fragment: AbstractModularFragment)
    fun injectStoriesContainer(fragment: StoriesContainerFragment)
    fun injectStories(fragment: StoriesFragment)
    fun injectNewStories(activity: NewStoriesActivity)
    fun injectGallery(fragment: GalleryFragment)
    fun injectVideoView(fragment: VideoViewFragment)
    fun injectDigest(fragment: DigestFragment)
    fun injectDigestPhoto(fragment: DigestPhotoFragment)
    fun injectDigestVideo(fragment: DigestVideoFragment)
    fun injectForum(activity: ForumActivity)

    /**
     * Three overloads share one name; Kotlin picks one by the argument's compile-time type, so a
     * worker held as a common supertype would match none of them and not compile.
     */
    fun injectMigrationWorker(worker: NgsMigrationWorker)
    fun injectMigrationWorker(worker: FontankaMigrationWorker)
    fun injectMigrationWorker(worker: RugionMigrationWorker)

    companion object Factory {
        // Callable as NewsComponent.create(...) because the companion is named Factory; the
        // context goes into a new ServiceModule, while newsDependencies is passed through
        // unchanged.
        fun create(newsDependencies: AppComponent11, context: Context): NewsComponent {
            return NewsFragmentComponent.builder3()
                .setAppModule(ServiceModule(context))
                .setServiceModule(newsDependencies)
                .build()
        }
    }
}
