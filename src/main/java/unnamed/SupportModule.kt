/*
 * Factory methods that wire the support feature together. Preferences become a
 * FeedbackFormStorage. A SupportApi built by Retrofit, together with three other services, feeds a
 * SupportFeedbackRepository, and that repository plus a NetworkManager feed a FeedbackSubmitter.
 * The submitter then backs both a SupportFeedbackUseCase and a SupportNewsSender. The class holds
 * no state, and each call returns a new object.
 */
package unnamed

import android.content.SharedPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.core.entity.ThumbnailLoader
import io.reactivex.Scheduler

class SupportModule {

    fun provideSupportSettings(prefs: SharedPreferences): RequestCache {

        return FeedbackFormStorage(prefs)
    }

    /**
     * Both schedulers have the same type, so only the argument order decides which is the job
     * scheduler and which is the UI scheduler.
     */
    fun provideSupportPresenter(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        supportRepository: ReadStatusRepository
    ): SupportFeedbackUseCase {

        return SupportFeedbackUseCase(jobScheduler, uiScheduler, supportRepository)
    }

    fun provideSupportInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        supportRepository: ReadStatusRepository
    ): SupportNewsSender {

        return SupportNewsSender(jobScheduler, uiScheduler, supportRepository)
    }

    fun provideSupportApi(
        callAdapterFactory: RxJava2CallAdapterFactory,
        converterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient
    ): SupportApi {
        // The caller supplies the call adapter, converter and client, so every request uses their
        // RxJava2, Gson and OkHttp setup against the fixed base URL.
        return Retrofit.Builder()
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .baseUrl("http://news.example")
            .build().create(SupportApi::class.java)
    }

    fun provideSupportProvider(
        supportApiService: SupportApi,
        requestFacade: ConfigApi,
        tokenAccessFacade: ArticleContent,
        imageResizer: ThumbnailLoader
    ): CommentActionsRepository {

        return SupportFeedbackRepository(
            supportApiService,
            requestFacade,
            tokenAccessFacade,
            imageResizer
        )
    }

    fun provideSupportRepository(
        supportProvider: CommentActionsRepository,
        networkManager: NetworkManager
    ): ReadStatusRepository {

        return FeedbackSubmitter(networkManager, supportProvider)
    }
}
