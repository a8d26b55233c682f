/*
 * Loads company legal data by first registering a CompanyDataCommand through the config facade,
 * then fetching with its string form and header, and parsing the response.
 */
package unnamed

import ru.fenroria.news.lib.profile.data.provider.response.parse
import io.reactivex.Single

class CompanyDataRepository2(
    private val profileApiService: CompanyProfileApi,
    private val requestFacade: ConfigApi
) : CompanyDataSource {

    override val companyData: Single<CachedLegalInfo>
        get() {
            val p = requestFacade.loadWithRegister(CompanyDataCommand())

            return p
                .flatMap { profileApiService.getCompanyData(it.toString(), it.header) }
                .map { it.parse() }

        }

}
