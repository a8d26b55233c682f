/*
 * Builds the app's shared objects by hand from the Context and AppConfig given at construction:
 * preferences, HTTP and socket clients, Scarlet socket services, analytics, app-rate logic and
 * small helpers. The module caches nothing, so whoever calls it decides how long each object lives
 * and whether it is shared. Several methods take the results of others, so the caller wires them
 * in order. Preferences go into createConfigWebSocket. That config, a client and
 * createBackoffStrategy go into the Scarlet builders, and each Scarlet goes into its socket
 * service. AppConfig.isTestMode adds host selection to both clients and swaps in debug app-rate
 * objects.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.fenroria.news.lib.core.AppConfig
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.entity.ScrollControllerImpl
import ru.fenroria.news.lib.core.entity.ThemePreferences
import ru.fenroria.news.lib.core.entity.ThumbnailLoader
import ru.fenroria.news.lib.core.entity.NetworkManagerImpl
import ru.fenroria.news.lib.core.websocket.CommentSocketService
import ru.fenroria.news.lib.core.websocket.ConfigWebSocket
import ru.fenroria.news.lib.core.websocket.GsonMessageAdapter
import ru.fenroria.news.lib.core.websocket.HostSelectionInterceptor
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.retry.ExponentialBackoffStrategy
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory

class AppModule(
    private val context: Context,
    private val appConfig: AppConfig
) {

    fun provideAppConfig(): AppConfig = appConfig

    /**
     * The file is named by appConfig.preferencesKey and is private to the app. This is the
     * SharedPreferences type that createConfigWebSocket, createThemePreferences, createAnalytics
     * and createItemStore take.
     */
    fun provideSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(appConfig.preferencesKey, Context.MODE_PRIVATE)

    fun createStateHolder(): StateHolder = EventBus()

    fun createFeedContainerStore() = FeedContainerStore()

    fun createHttpClient(
        configWebSocket: ConfigWebSocket
    ): OkHttpClient {
        // Connect, read and write each time out after ten seconds.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        // Outside test mode the plain client gets no interceptor. In test mode
        // HostSelectionInterceptor is added with its flag false, while the socket client passes
        // true.
        if (appConfig.isTestMode.not()) {
            return builder.build()
        }

        return builder
            .addInterceptor(
                HostSelectionInterceptor(
                    configWebSocket,
                    false
                )
            )
            .build()
    }

    fun createWebSocketHttpClient(
        configWebSocket: ConfigWebSocket
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        // With the news.backend.ws system property set (the back-end stand-in's socket server), the
        // sockets of the app's .example hosts connect there; unset, the client is left as it is.
        System.getProperty("news.backend.ws")?.toHttpUrlOrNull()?.let { backend ->
            builder.addInterceptor { chain ->
                val url = chain.request().url
                chain.proceed(if (!url.host.endsWith(".example")) chain.request() else chain.request().newBuilder()
                    .url(url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()).build())
            }
        }

        if (appConfig.isTestMode.not()) {
            return builder.build()
        }

        // OkHttp runs application interceptors in the order they were added, so
        // HostSelectionInterceptor sees the request after any .example rewrite above.
        return builder
            .addInterceptor(
                HostSelectionInterceptor(
                    configWebSocket,
                    true
                )
            )
            .build()
    }

    fun createHotNewsSocketService(scarlet: Scarlet): HotNewsSocketService =
        scarlet.create(HotNewsSocketService::class.java)

    fun createCommentSocketService(scarlet: Scarlet): CommentSocketService =
        scarlet.create(CommentSocketService::class.java)

    fun createRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    fun createHotNewsScarlet(
        okHttpClient: OkHttpClient,
        backoffStrategy: ExponentialBackoffStrategy,
        configWebSocket: ConfigWebSocket
    ): Scarlet {
        // The socket connects to getHotNewsUrl(), decodes messages with GsonMessageAdapter,
        // exposes streams as RxJava2 types and reconnects per the backoff strategy.
        // createCommentScarlet differs only in using getNewCommentUrl().
        return Scarlet.Builder()
            .webSocketFactory(okHttpClient.newWebSocketFactory(configWebSocket.getHotNewsUrl()))
            .addMessageAdapterFactory(GsonMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .backoffStrategy(backoffStrategy)
            .build()
    }

    fun createCommentScarlet(
        okHttpClient: OkHttpClient,
        backoffStrategy: ExponentialBackoffStrategy,
        configWebSocket: ConfigWebSocket
    ): Scarlet {
        return Scarlet.Builder()
            .webSocketFactory(okHttpClient.newWebSocketFactory(configWebSocket.getNewCommentUrl()))
            .addMessageAdapterFactory(GsonMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .backoffStrategy(backoffStrategy)
            .build()
    }

    /**
     * Returns a converter factory backed by a default Gson, not a Retrofit instance.
     */
    fun createRetrofit(): GsonConverterFactory =
        GsonConverterFactory
            .create(GsonBuilder().create())

    /**
     * Initial and maximum delay are both 5000 ms, so the exponential growth is capped at once and
     * every reconnect waits five seconds.
     */
    fun createBackoffStrategy(): ExponentialBackoffStrategy = ExponentialBackoffStrategy(5000L, 5000L)


    fun createAnalytics(sharedPreferences: SharedPreferences): Analytics {
        return SettingsHandler(context, appConfig, sharedPreferences)
    }

    fun createScrollController(): ScrollController = ScrollControllerImpl()

    fun createConfigWebSocket(
        preferences: SharedPreferences, appConfig: AppConfig
    ): ConfigWebSocket = ConfigWebSocket(preferences, appConfig)

    fun createThemePreferences(preferences: SharedPreferences) = ThemePreferences(preferences)

    fun createNetworkManager(): NetworkManager = NetworkManagerImpl(context)

    fun createItemStore(prefs: SharedPreferences): ItemStore = AppRatePreferences(prefs)

    fun createAppRateConfig(appRateStorage: ItemStore): AppRateConfig = run {
        // Throws ClassCastException if the application object is not a CoreApp.
        val appIdentifier = (context.applicationContext as CoreApp).getAppIdentifier()
        // Test mode picks DebugAppRateConfig, otherwise AppRatePolicy; both get the same storage
        // and identifier.
        if (appConfig.isTestMode) DebugAppRateConfig(
            appRateStorage,
            appIdentifier
        ) else AppRatePolicy(appRateStorage, appIdentifier)
    }

    fun createRatingAnalytics(): LoadCallbacks = RatingAnalytics()

    fun createRatingContract(
        appRateLogger: LoadCallbacks,
        appRateConfig: AppRateConfig
    ): AppRateController = run {
        // In test mode the appRateLogger argument is ignored and a new DebugLoadCallbacks is used.
        if (appConfig.isTestMode) {
            AppRatePresenter(appRateConfig, DebugLoadCallbacks())
        } else {
            AppRatePresenter(appRateConfig, appRateLogger)
        }
    }

    fun createDownloadRequester(): DownloadRequester = DownloadController(context)

    fun createThumbnailLoader(): ThumbnailLoader = ThumbnailLoader(context)
}
