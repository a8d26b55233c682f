/*
 * Supplies CompanyData as a SettingsSource, preferring the stored copy. getSettings tries
 * loadCachedOrFresh and switches to loadCompanyData only when that completes empty. A network
 * result is saved and then read back from storage before it is emitted.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Single
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.profile.data.storage.CompanyDataStorage

class CompanyDataRepository(
        private val storage: CompanyDataStorage,
        private val provider: CompanyDataProvider,
        private val networkManager: NetworkManager,
        private val preferencesFacade: PreferencesFacade
): SettingsSource{

    private fun loadCachedOrFresh(): Maybe<CompanyData> {
        return Maybe.fromCallable { storage.load() }
                .filter {
                    // The stored copy is used only when it is unexpired and non-empty and
                    // notifications are off; any error from storage.load() also becomes empty, so
                    // the network path runs.
                    it.isExpired.not()
                            && preferencesFacade.isNotificationsEnabled().not()
                            && it.isEmpty.not()
                }
                .onErrorResumeNext { _: Throwable -> Maybe.empty<CompanyData>() }
    }

    private fun loadCompanyData(): Single<CompanyData> {
        // isOnline is read when this method is called, and getSettings calls it while building the
        // chain, so the check happens even when the cached copy is used.
        return Single.just(networkManager.isOnline)
                .flatMap {
                    if (it) {
                        provider.companyData
                    } else {
                        Single.error<CompanyData>(NoInternetConnectionException())
                    }
                }
                .map { companyData: CompanyData ->
                    val data = if (storage.save(companyData)) {
                        storage.load()
                    } else {
                        null
                    }
                    data ?: throw DataNotFoundException("")
                }
    }

    override fun getSettings(): Single<CompanyData> {
        return loadCachedOrFresh().switchIfEmpty(loadCompanyData())
    }
}
