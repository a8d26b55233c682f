package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutCompanyFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutTheAppFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NewsWidgetSettingsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserDetailsParentFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserProfileEditFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.WeatherWidgetSettingsFragment

/**
 * The profile tab's screens, opened through its router: a user's details (0 is the signed-in
 * user), editing one's profile, the about screens, the widget lists and an article's comments.
 */
fun userDetailsScreen(userId: Long = 0L): FragmentProvider =
    fragmentScreen { UserDetailsParentFragment.newInstance(userId) }

fun userProfileEditScreen(): FragmentProvider =
    fragmentScreen { UserProfileEditFragment.newInstance() }

fun aboutAppScreen(): FragmentProvider =
    fragmentScreen { AboutTheAppFragment.newInstance() }

fun aboutCompanyScreen(): FragmentProvider =
    fragmentScreen { AboutCompanyFragment.newInstance() }

fun weatherWidgetSettingsScreen(): FragmentProvider =
    fragmentScreen { WeatherWidgetSettingsFragment.newInstance() }

fun newsWidgetSettingsScreen(): FragmentProvider =
    fragmentScreen { NewsWidgetSettingsFragment.newInstance() }

/**
 * The fields go to CommentListFragment.newInstance in their order: the article, the thread and
 * the page size (the fragment's region slot).
 */
fun commentsScreen(params: CommentListParams): FragmentProvider =
    fragmentScreen { CommentListFragment.newInstance(params.newsId, params.threadId, params.pageSize) }
