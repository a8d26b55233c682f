package ru.fenroria.news.lib.profile.data.provider.response

import unnamed.x80
import unnamed.y80

/**
 * Both fields may be null; parse() turns a null legalInfo into an empty string.
 */
class CompanyDataResponse(
    @y80("about_links")
    val aboutLinks: AboutLinks?,
    @y80("legal_info")
    @x80(LegalInfoAdapter::class)
    val legalInfo: String?
)
