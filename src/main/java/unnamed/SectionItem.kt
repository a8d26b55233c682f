/*
 * Pairs an item with its layout binder; the renamed JVM getters avoid clashing with the explicit
 * getters.
 */
package unnamed

class SectionItem(@get:JvmName("item") val item: Item2, @get:JvmName("sectionLayoutParams") val sectionLayoutParams: SectionLayoutBinder):
    Item2 {
    fun getItem() = item
    fun getSectionLayoutParams() = sectionLayoutParams
}
