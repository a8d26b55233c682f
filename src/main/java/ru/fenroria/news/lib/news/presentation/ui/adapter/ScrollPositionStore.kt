/*
 * Keeps a saved scroll position for each section ID and carries the whole map through a Bundle
 * under EXTRA_POSITIONS.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

import android.os.Bundle

class ScrollPositionStore {

    private val positions = HashMap<Int, Int>()

    companion object {
        const val EXTRA_POSITIONS = "extra_positions"
    }

    /**
     * A section with no saved entry reads as 0.
     */
    fun getPosition(position: Int): Int = positions[position] ?: 0

    fun setPosition(sectionId: Int, position: Int) {
        positions[sectionId] = position
    }

    fun restorePositions(bundle: Bundle?) {
        bundle?.let {
            // A null bundle, or a missing or wrongly typed entry, returns early and keeps the
            // current positions. Otherwise the current positions are replaced.
            val saved = it.getSerializable(EXTRA_POSITIONS) as? Map<Int, Int> ?: return
            positions.apply {
                clear()
                putAll(saved)
            }
        }
    }

    fun savePositions(bundle: Bundle?) {
        bundle?.putSerializable(EXTRA_POSITIONS, positions)
    }
}
