package unnamed

import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.comments.domain.entity.CommentsPager
import ru.fenroria.news.lib.core.entity.ThemePreferences

/**
 * What the profile component takes from the application and the other components: schedulers,
 * the HTTP stack and request builder, the tab containers, the settings, the auth facades, the
 * comments logic, the news widgets' storage and the weather widgets' list.
 */
interface ProfileDependencies {
    fun jobScheduler(): Scheduler
    fun uiScheduler(): Scheduler
    fun callAdapterFactory(): RxJava2CallAdapterFactory
    fun converterFactory(): GsonConverterFactory
    fun okHttpClient(): OkHttpClient
    fun configApi(): ConfigApi
    fun networkManager(): NetworkManager
    fun feedContainerStore(): FeedContainerStore
    fun preferencesFacade(): SettingsStore2
    fun stateHolder(): StateHolder
    fun themePreferences(): ThemePreferences
    fun authFacade(): AuthFacade
    fun profileFacade(): AuthRepository2
    fun authRepository(): AuthRepository
    fun commentsPager(): CommentsPager
    fun commentsController(): CommentsController
    fun linkResolver(): LinkResolver
    fun newsWidgetStorage(): WidgetStorage
    fun weatherWidgets(): WidgetProviderUseCase
}
