package unnamed

import ru.fenroria.news.lib.config.data.response.ConfigurationResponse

/**
 * A single call that fetches ConfigurationResponse from the given url.
 */
interface ConfigurationApi {

    @l01
    fun fetchConfiguration(@e11 url: String): ye0<ConfigurationResponse>

}
