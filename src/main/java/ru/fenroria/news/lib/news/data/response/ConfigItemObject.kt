package ru.fenroria.news.lib.news.data.response

/**
 * One block of a digest page's config: its type, the data path it shows, its texts and links, and
 * on which devices and how it shows.
 */
class ConfigItemObject(
    val type: String? = null,
    val path: String? = null,
    val params: Params? = null,
    val settings: Settings? = null
) {
    class Params(
        val title: String? = null,
        val link: String? = null,
        val button_text: String? = null,
        val button_link: String? = null
    )

    class Settings(
        val viewType: ViewTypeObject? = null,
        val place: String? = null,
        val types: Types? = null,
        val limit: Int? = null,
        val offset: Int? = null
    )

    class Types(val mobile: Boolean? = null, val tablet: Boolean? = null, val laptop: Boolean? = null)
}
