package unnamed

class LoadCommentsUseCase(private val jobScheduler: xe0,
                          private val uiScheduler: xe0,
                          private val commentsRepository: CommentsRepository) {

    /**
     * Calls getComments with no arguments, then applies jobScheduler and uiScheduler in turn.
     */
    fun loadComments(): ye0<String> {
        return commentsRepository.getComments(

        ).A(jobScheduler).u(uiScheduler)
    }
}
