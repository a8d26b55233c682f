/*
 * Forwards each AppComponent9 method to one getter of b.coreComponent, so the network component's
 * dependencies come from the core graph alone.
 */
package unnamed

import ru.fenroria.news.lib.core.AppConfig

/** Builds the network (config) component's dependencies (AppComponent9) from the core graph. */
object NetworkComponentBuilderFactory {
    fun builder() = ComponentDependenciesBuilder<AppComponent9> { b ->
        val core = b.coreComponent
        // The object holds only the core reference, and each method call reaches the core getter
        // anew instead of reading a value fixed at build time.
        object : AppComponent9 {
            override fun rxCallAdapterFactory() = core.getCallAdapterFactory()
            override fun okHttpClient(): Config = core.getOkHttpClient()
            override fun apiService() = core.getConverterFactory()
            override fun cacheManager() = core.getNetworkManager()
            override fun networkMonitor() = core.getConfigStore()
            override fun sharedPreferences() = core.getSharedPreferences()
            override fun appConfig(): AppConfig = core.getDatabase()
            override fun ioScheduler() = core.getJobScheduler()
            override fun uiScheduler() = core.getUiScheduler()
        }
    }
}
