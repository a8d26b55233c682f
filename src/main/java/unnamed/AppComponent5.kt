/*
 * Exposes app-wide dependencies as read-only properties: shared preferences, several repositories,
 * a UI and a background RxJava Scheduler, storage objects and a Retrofit RxJava2 call-adapter
 * factory.
 */
package unnamed

import android.content.SharedPreferences
import io.reactivex.Scheduler
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

interface AppComponent5 {
    val router: PreferencesFacade

    val preferences: SharedPreferences

    val exchangeRepository: FeedContainerStore

    val tradeRepository: StateHolder

    val cityRepository: NetworkManager

    val uiScheduler: Scheduler

    val jobScheduler: Scheduler

    val database: Config

    val dataStore: Data

    val retrofitAdapter: RxJava2CallAdapterFactory
}
