package unnamed

/**
 * jobScheduler is applied before uiScheduler on every list request.
 */
class NewsListInteractor(
    private val jobScheduler: xe0,
    private val uiScheduler: xe0,
    private val repository: NewsRepository
) {
    fun getNewsList(parameter: NewsListParameter, page: Int, pageSize: Int): ye0<List<NewsDetails>> {
        return repository.getNewsList(parameter, page, pageSize)
            .A(jobScheduler)
            .u(uiScheduler)
    }
}
