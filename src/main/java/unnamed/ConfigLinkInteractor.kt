/*
 * Resolves a link against the loaded regex container, wrapping it in a plain UrlRequest when the
 * resolver returns null.
 */
package unnamed

import io.reactivex.Single

class ConfigLinkInteractor(
        private val configRepository: ConfigRepository2,
        private val linkResolver: LinkResolver2
) : CommentsRepository {
    override fun fetchComments(link: String): Single<ResolvedLink> {
        return configRepository.loadContainer().map { linkResolver.resolve(link, it) ?: UrlRequest(link) }
    }
}
