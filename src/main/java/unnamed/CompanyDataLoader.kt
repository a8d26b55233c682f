package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Loads company data from the repository
 * @param jobScheduler threading strategy for heavy jobs
 * @param uiScheduler threading strategy for updating UI
 * @param repository repository providing company data
 */
class CompanyDataLoader(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: SettingsSource
) {

    /**
     * Get company data
     * @return Single emitting result
     */
    fun getCompanyData(): Single<CachedLegalInfo> {
        // The repository work runs on jobScheduler, and the result arrives on uiScheduler.
        return repository.getSettings()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

}
