/*
 * Gson response model for company data: a links block plus legal info that LegalInfoAdapter
 * flattens into one string.
 */
package ru.fenroria.news.lib.profile.data.provider.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class CompanyDataResponse(
    @SerializedName("about_links")
    val aboutLinks: AboutLinks?,
    @SerializedName("legal_info")
    @JsonAdapter(LegalInfoAdapter::class)
    val legalInfo: String?
)
