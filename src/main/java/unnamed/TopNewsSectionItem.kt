package unnamed

import java.util.Collections

/**
 * leftColumnList defaults to an empty list and groupSubsection to null.
 */
data class TopNewsSectionItem(private var sectionList: ArrayList<Item2>,
                         private val sectionIdMap: Map<Long, NewsDetails2>,
                         private val leftColumnList: List<Item2> = Collections.emptyList(),
                         private val groupSubsection: GroupSubsection? = null): ItemSource2, Item2 {

    override fun getSectionList(): List<Item2> {
        return sectionList
    }

    fun getLeftColumnList(): List<Item2> = leftColumnList

    override fun getSectionIdMap(): Map<Long, NewsDetails2> = sectionIdMap

    /**
     * Returns the same mutable list as getSectionList, so changes made here show up there.
     */
    fun getSections(): ArrayList<Item2> = sectionList
}
