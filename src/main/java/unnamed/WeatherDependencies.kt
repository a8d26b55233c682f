package unnamed

import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the weather component takes from the app (DaggerWeatherComponent reads these getters).
 */
interface WeatherDependencies {
    /** The scheduler that work runs on. */
    val preferences: Scheduler
    /** The main-thread scheduler that results are delivered on. */
    val analytics: Scheduler
    val notifier: PreferencesFacade
    val networkManager: NetworkManager
    val cache: OkHttpClient
    val dataSource: GsonConverterFactory
    val rxAdapterFactory: RxJava2CallAdapterFactory
    /** The app's event bus. */
    val weatherRepository: StateHolder
    /** The tab containers, whose weather router the pager uses. */
    val newsContainer: FeedContainerStore
}
