/*
 * Builds a NetworkRequest for an ApiRequest from a stored RequestTemplate, filling in the base
 * URL, city, region and project values from storage, and also returns the stored RegexMap. Both
 * paths first make sure server configs were loaded once. While the initialized flag is false and
 * the network is up, configs are fetched and written to both stores, and the flag is set only if
 * both writes succeed. Test mode changes the hosts and the region id that are used.
 */
package unnamed

import ru.fenroria.news.lib.config.data.storage.AppPreferences
import ru.fenroria.news.lib.config.data.storage.RequestCache
import ru.fenroria.news.lib.config.data.storage.SettingsStorage
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import io.reactivex.Single
import io.reactivex.SingleSource

class ConfigRepository(
    private val configurationStorage: SettingsStorage,
    private val requestStorage: RequestCache,
    private val preferencesStorage: AppPreferences,
    private val configProvider: CommentSource,
    private val networkManager: NetworkManager
) :
    ConfigRepository2 {

    /**
     * Volatile so that a true written after a successful fetch on one Rx thread is seen by calls
     * made on other threads.
     */
    @Volatile
    private var initialized = false

    /**
     * Runs inside fromCallable, so the storage reads happen on subscription. City is added
     * whenever the template asks for it, but region-style values are added only when the caller's
     * parameters lack that key. The caller's parameters are added last.
     */
    private fun loadRequest(template: RequestTemplate, params: ApiRequest): Single<NetworkRequest> {
        return Single.fromCallable {
            val builder = RequestBuilder(template)
            builder.setBaseUrl(resolveUrl(configurationStorage.getBaseServer()))

            if (template.hasCityParameter()) {
                builder.addParameter(CommentsParam.CITY, configurationStorage.getWeatherCity())
            }
            if (template.hasRegionIdParameter() && !params.parameters.containsKey(CommentsParam.REGION_ID)) {
                builder.addParameter(CommentsParam.REGION_ID, getRegionId().toString())
            }
            if (template.hasUserRegionParameter() && !params.parameters.containsKey(CommentsParam.USER_REGION)) {
                builder.addParameter(CommentsParam.USER_REGION, getRegionId().toString())
            }
            if (template.hasRegionParameter() && !params.parameters.containsKey(CommentsParam.REGION)) {
                builder.addParameter(CommentsParam.REGION, getRegionId().toString())
            }
            if (template.hasProjectTitle() && !params.parameters.containsKey(CommentsParam.PROJECT_TITLE)) {
                builder.addParameter(CommentsParam.PROJECT_TITLE, configurationStorage.getConfigSource())
            }
            if (params.multipart.isNotEmpty()) {
                builder.addMultipart(params.multipart)
            }
            builder.addParameters(params.parameters)
            return@fromCallable builder.build()
        }
    }

    /**
     * Appends the test entrypoint only in test mode. With host "h", entrypoint "dev" gives
     * "h.dev", while "-x.dev" contains a dot and is appended unchanged as "h-x.dev". An empty
     * entrypoint leaves "h" as it is.
     */
    private fun resolveUrl(url: String): String {
        var actualUrl: String = url
        val testEntrypoint = preferencesStorage.getTestEntrypoint()

        if (preferencesStorage.isTestMode() &&
            (testEntrypoint.contains(".") || testEntrypoint.isEmpty())
        ) {
            actualUrl += testEntrypoint

        } else if (preferencesStorage.isTestMode()) {
            actualUrl += "." + testEntrypoint
        }
        return actualUrl
    }

    /**
     * In test mode the test region from preferences replaces the stored region, both for every
     * region parameter and for the config fetch.
     */
    private fun getRegionId(): Int {
        return if (preferencesStorage.isTestMode()) {
            preferencesStorage.getTestRegion()
        } else configurationStorage.getRegionId()
    }

    private fun configsUrl(): String {
        return resolveUrl("https://api.news.example") + "/v2/public/configs/nuevo/android/"
    }

    // Loads configs if required, then builds the stored request for the parameter
    override fun fetchConfig(parameter: ApiRequest): Single<NetworkRequest> {
        // If configs are not loaded and there is no connection, this fails with
        // NoInternetConnectionException. A fetch whose writes failed still goes on to the template
        // lookup.
        return loadConfigsIfRequired2()
            .map { loadStoredRequest(parameter, it) }
            .flatMap { resolveConfig(parameter, it) }
    }

    private fun loadStoredRequest(parameter: ApiRequest, initialized: Boolean): RequestTemplate? {
        return requestStorage.findResponse(parameter.requestType)
    }

    /**
     * A missing stored template yields NetworkRequest.create() rather than an error.
     */
    private fun resolveConfig(parameter: ApiRequest, stored: RequestTemplate?): SingleSource<NetworkRequest> {
        return stored?.let { loadRequest(it, parameter) } ?: Single.just(NetworkRequest.create())
    }

    override fun loadContainer(): Single<RegexMap> {
        return Single.fromCallable { loadContainerFromStorage() }
            .flatMap { containerOrFetch(it) }
    }

    private fun loadContainerFromStorage(): RegexMap {
        return configurationStorage.getRegexItems()
    }

    /**
     * Only an empty map triggers a config fetch, after which storage is read again; the result can
     * still be empty if the fetch stored nothing.
     */
    private fun containerOrFetch(existing: RegexMap): SingleSource<RegexMap> {
        if (existing.regexMap.isEmpty()) {
            return loadConfigsIfRequired2()
                .map { fetchContainer(it) }
        }
        return Single.just(existing)
    }

    private fun fetchContainer(configsLoaded: Boolean): RegexMap {
        return configurationStorage.getRegexItems()
    }

    /**
     * The region id and the configs URL are read when this runs, which is at subscription inside
     * initializeOrFetch.
     */
    private fun checkUpdates(): Single<Boolean> {
        return configProvider.fetchComments(getRegionId(), configsUrl())
            .map { checkAndMarkInitialized(it) }
    }

    private fun checkAndMarkInitialized(result: ServerConfig): Boolean {
        // && short-circuits here: if putAll reports false, the container is not saved and
        // initialized stays false, so the next call fetches again.
        val updated =
            requestStorage.putAll(result.requestTemplates) && configurationStorage.saveServerContainer(result)

        if (updated) {
            initialized = true
            return true
        }
        return false
    }

    private fun loadConfigsIfRequired2(): Single<Boolean> {
        // Single.just reads the flag when this method is called, not when the returned Single is
        // subscribed. Connectivity, by contrast, is checked later, inside the flatMap.
        return Single.just(initialized)
            .flatMap { initializeOrFetch(it) }
    }

    private fun initializeOrFetch(initialized: Boolean): SingleSource<Boolean> {
        return if (initialized) {
            Single.just(true)
        } else when {
            networkManager.isConnected() -> checkUpdates()
            else -> Single.error(NoInternetConnectionException())
        }

    }
}
