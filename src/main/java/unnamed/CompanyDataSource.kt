package unnamed

import io.reactivex.Single

/**
 * The remote source of the company data (GET_COMPANY_DATA); CompanyDataRepository2 loads it.
 */
interface CompanyDataSource {
    val companyData: Single<CachedLegalInfo>
}

typealias CompanyDataProvider = CompanyDataSource

typealias CompanyData = CachedLegalInfo
