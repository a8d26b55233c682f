package unnamed

class NewsPollUseCase(
    private val jobScheduler: xe0,
    private val uiScheduler: xe0,
    private val newsRepository: NewsRepository2
) {
    /**
     * Each call here gets the same jobScheduler and uiScheduler pair; the arguments go to the
     * repository unchanged.
     */
    fun sendAnswer(
        id: Long, answerId: Int, articleId: Long, sourceId: Long
    ): ye0<ImagesPollItem> {
        return newsRepository.sendAnswer(id, answerId, articleId, sourceId)
            .A(jobScheduler)
            .u(uiScheduler)
    }

    fun sendUserVote(pollId: Long, answerId: Int, vote: String): ye0<Boolean> {
        return newsRepository.sendUserVote(pollId, answerId, vote)
            .A(jobScheduler)
            .u(uiScheduler)
    }
}
