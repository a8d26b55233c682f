package ru.fenroria.news.lib.profile.data.provider.response

/**
 * The "about_links" block of GET_COMPANY_DATA: titled links about the company; parse() keeps the
 * items with both a title and a link.
 */
class AboutLinks(
    val data: List<Item>?
) {
    class Item(
        val title: String?,
        val link: String?
    )
}
