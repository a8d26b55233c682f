/*
 * Declares accessors for the timer core and four API objects.
 */
package unnamed

import ru.fenroria.news.lib.core.Timer

interface ApiProvider {
    fun getCore(): Timer
    fun getConfigApi(): ConfigApi
    fun getUserApi(): PreferencesFacade
    fun getCommentsApi(): LinkResolver
    fun getDigestApi(): CommentsRepository
}
