/*
 * Component interface for the profile screens. Each inject method fills the injected members of
 * one fragment type, getCoreComponent hands out a Timer, and the members of ContentItemInfo come
 * with it. Factory.createComponent builds instances by passing a ProfileDependencies to the
 * generated DaggerProfileComponent builder. That generated class follows these signatures, so
 * adding or renaming an inject method changes it as well.
 */
package unnamed

import ru.fenroria.news.lib.core.Timer
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutCompanyFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutTheAppFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentatorProfileFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NewsWidgetSettingsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.ProfileSettingsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserCommentsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserDetailsParentFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserProfileEditFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.WeatherWidgetSettingsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment

interface ProfileComponent : ContentItemInfo {

    /**
     * Injection works on the parameter's declared type, so passing a subclass leaves the
     * subclass's own injected fields unset.
     */
    fun injectUserProfileEdit(fragment: UserProfileEditFragment)
    fun injectUserAnswers(answersFragment: UserAnswersFragment)
    fun injectNewsWidgetSettings(fragment: NewsWidgetSettingsFragment)
    fun injectUserComments(fragment: UserCommentsFragment)
    fun injectCommentatorProfile(commentatorProfileFragment: CommentatorProfileFragment)
    fun injectCommentList(commentListFragment: CommentListFragment)
    fun injectWeatherWidgetSettings(fragment: WeatherWidgetSettingsFragment)
    /**
     * Despite its name, this takes a ProfileSettingsFragment.
     */
    fun injectUserDetails(fragment: ProfileSettingsFragment)
    fun injectAboutTheApp(fragment: AboutTheAppFragment)
    fun injectAboutCompany(fragment: AboutCompanyFragment)
    fun injectUserDetailsParent(fragment: UserDetailsParentFragment)

    fun getCoreComponent() : Timer

    companion object Factory {
        /**
         * Every call builds a new component, so callers that need one shared graph must keep the
         * result.
         */
        fun createComponent(profileDependencies: ProfileDependencies): ProfileComponent {
            return DaggerProfileComponent.builder().profileDependencies(profileDependencies).build()
        }
    }
}
