package unnamed

class SendPollUseCase(private val jobScheduler: Scheduler, private val uiScheduler: Scheduler, private val newsRepository: NewsRepository) {

    fun sendPoll(pollParams: PollResultQuery): Single<PollResult> {
        return newsRepository
            .sendPollVote(pollParams)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
