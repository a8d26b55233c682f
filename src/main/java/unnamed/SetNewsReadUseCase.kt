package unnamed

class SetNewsReadUseCase(
        private val jobScheduler: xe0,
        private val uiScheduler: xe0,
    private val newsRepository: NewsRepository2
) {

    /**
     * Code and timestamp come from one TimestampedCode, so they stay paired.
     */
    fun execute(parameter: TimestampedCode) : ye0<Long> {
        return newsRepository.setNewsRead(parameter.code, parameter.timestamp)
                .A(jobScheduler)
                .u(uiScheduler)
    }
}
