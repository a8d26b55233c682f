package unnamed

class LinkResolver(private val jobScheduler: xe0, private val uiScheduler: xe0, private val linkFacade: CommentsRepository) {
    /**
     * Passes the link unchanged to fetchComments, then applies both schedulers.
     */
    fun resolveLink(link: String): ye0<ResolvedLink> = linkFacade.fetchComments(link)
            .A(jobScheduler)
            .u(uiScheduler)
}
