/*
 * Takes every declared field of a list of holder classes and reads it as a static int resource id.
 * It derives the resource type from the id's type byte and looks up the same-named field in the
 * matching generated R class. If that field exists, both ids must be equal and the resources must
 * resolve the id back to the field's name. Fields with no R counterpart are skipped. More than 100
 * checks must pass, so the test cannot pass on an empty loop.
 */
package ru.fenroria.news

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    /** The code's Java holders keep literal ids: each one that the resources hold names that resource. */
    @Test
    fun literalIdsOfTheHoldersNameTheirResources() {
        val resources = RuntimeEnvironment.getApplication().resources
        val holders = listOf(
            unnamed.DrawableIds::class.java, unnamed.DrawableIds2::class.java, unnamed.DrawableResources::class.java,
            ru.fenroria.news.lib.core.DrawableResources::class.java, ru.fenroria.news.lib.core.IntegerIds::class.java,
            ru.fenroria.news.lib.core.ConfigResources::class.java, ru.fenroria.news.lib.core.MenuIds::class.java,
            ru.fenroria.news.lib.core.AppThemeResources::class.java
        )
        var checked = 0
        for (holder in holders) for (field in holder.declaredFields) {
            // getInt(null) reads a static int field and throws for a field of any other kind.
            val id = field.getInt(null)
            // The type byte is bits 16–23 of the id. For example, 0x7f080012 shr 16 and 0xff gives
            // 0x08, which TYPES maps to "drawable". A byte missing from TYPES makes getValue
            // throw.
            val type = TYPES.getValue(id shr 16 and 0xff)
            // Class.forName failures become null through runCatching, and a missing class or field
            // skips the field via continue.
            val linked = runCatching { Class.forName("ru.fenroria.news.R\$$type") }.getOrNull()
                ?.fields?.firstOrNull { it.name == field.name } ?: continue
            assertEquals(holder.simpleName + "." + field.name, linked.getInt(null), id)
            assertEquals(field.name, resources.getResourceEntryName(id))
            checked++
        }
        assertTrue(checked > 100)
    }

    private companion object {
        val TYPES = mapOf(0x03 to "array", 0x05 to "bool", 0x08 to "drawable", 0x0b to "integer", 0x0e to "menu", 0x12 to "string")
    }
}
