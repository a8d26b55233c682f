package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.JsonAdapter
import ru.fenroria.news.lib.news.data.response.deserializer.DigestDataDeserializer

/**
 * config lists the page's blocks in order (content) and where the header's currency, weather and
 * traffic sections are (header); data holds each section under its path.
 */
class DigestResultObject(
    val config: Config? = null,
    @JsonAdapter(DigestDataDeserializer::class)
    val data: Map<String, DigestSectionContainerObject>? = null
) {
    class Config(val header: Header? = null, val content: List<ConfigItemObject>? = null)

    class Header(
        val currency: HeaderSection? = null,
        val weather: HeaderSection? = null,
        val traffic: HeaderSection? = null
    )

    class HeaderSection(val path: String = "")
}
