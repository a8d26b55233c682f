package ru.fenroria.news.lib.news.data.response

/**
 * One section of a digest's data. DigestDataDeserializer reads its "data" by type into sectionData
 * (one object) or sectionList (a list).
 */
class DigestSectionContainerObject(
    val type: String? = null,
    var sectionData: Section? = null,
    var sectionList: List<ListData>? = null
)
