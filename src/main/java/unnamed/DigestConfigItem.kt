/*
 * Describes one digest section: its position, type, path, properties and appearance set.
 */
package unnamed

import java.util.EnumSet

data class DigestConfigItem(
    val position: Int,
    val sectionType: String,
    val path: String,
    val properties: SectionProperties,
    val viewType: EnumSet<Appearance>
) {
    companion object
}
