/*
 * Turns a fetched configuration response into a ServerConfig, using the caller's region id during
 * mapping.
 */
package unnamed

import ru.fenroria.news.lib.config.data.response.ConfigurationResponse
import io.reactivex.Single

class ConfigurationMapper(
        private val configApiService: ConfigurationApi
) : CommentSource {

    private fun mapConfiguration(regionId: Int, response: ConfigurationResponse): ServerConfig {
        return ConfigMapping.toConfigurationMap(response, regionId)
    }

    /**
     * The regionId is not sent with the request; it is used only in the map step on the response.
     */
    override fun fetchComments(regionId: Int, url: String): Single<ServerConfig> {
        return configApiService.fetchConfiguration(url)
                .map { response -> mapConfiguration(regionId, response) }
    }
}
