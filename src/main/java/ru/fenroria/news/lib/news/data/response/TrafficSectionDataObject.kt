package ru.fenroria.news.lib.news.data.response

/**
 * The digest's traffic section: the level's colour (icon), the level and the map link.
 */
class TrafficSectionDataObject(
    val icon: String? = null,
    val level: String? = null,
    val link: String? = null
) : Section
