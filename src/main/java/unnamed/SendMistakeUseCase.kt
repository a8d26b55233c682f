package unnamed

class SendMistakeUseCase(private val jobScheduler: xe0,
                         private val uiScheduler: xe0,
                         private val newsRepository: NewsRepository) {
    /**
     * The repository result passes through jobScheduler, then uiScheduler, with nothing else
     * added.
     */
    fun sendMistake(mistakeParams: AuthorizedQuery): ye0<Boolean>{
        return newsRepository.sendMistake(mistakeParams)
            .A(jobScheduler)
            .u(uiScheduler)
    }
}
