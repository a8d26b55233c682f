package unnamed

class ConfigLinkInteractor(
        private val configRepository: ConfigRepository2,
        private val linkResolver: LinkResolver2
) : CommentsRepository {
    override fun fetchComments(link: String): Single2<ResolvedLink> {
        // Every call reloads the container and resolves the link against the fresh copy.
        return configRepository.loadContainer().map { linkResolver.resolveLink(link, it) }
    }
}
