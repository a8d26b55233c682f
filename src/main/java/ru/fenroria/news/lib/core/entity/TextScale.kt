/*
 * Lists the text size factors and maps a stored float back to its entry by exact match. Any other
 * value, such as 1.1f, gives STANDARD.
 */
package ru.fenroria.news.lib.core.entity

enum class TextScale(val scale: Float) {
    SMALL(0.9f), STANDARD(1.0f), BIG(1.2f);

    companion object {
        fun fromScale(scale: Float): TextScale = when (scale) {
            TextScale.SMALL.scale -> TextScale.SMALL
            TextScale.BIG.scale -> TextScale.BIG
            else -> TextScale.STANDARD
        }
    }
}
