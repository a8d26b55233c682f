package unnamed

import ru.fenroria.news.lib.profile.data.provider.response.CompanyDataResponse

interface CompanyProfileApi {

    @l01
    fun getCompanyData(@e11 companyId: String, @p01 params: Map<String, String>): ye0<CompanyDataResponse>
}
