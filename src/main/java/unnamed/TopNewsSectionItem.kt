/*
 * Section item that holds a mutable section list, an id-to-details map, an optional left column
 * and a subsection.
 */
package unnamed

import java.util.Collections

data class TopNewsSectionItem(private var sectionList: ArrayList<Item2>,
                         override val sectionIdMap: Map<Long, NewsDetails2>,
                         private val leftColumnList: List<Item2> = Collections.emptyList(),
                         private val groupSubsection: GroupSubsection? = null): ItemSource2, Item2 {

    /**
     * items and getSections return the same ArrayList, so changes made through getSections show in
     * items.
     */
    override val items: List<Item2> get() {
        return sectionList
    }

    fun getLeftColumnList(): List<Item2> = leftColumnList


    fun getSections(): ArrayList<Item2> = sectionList
}
