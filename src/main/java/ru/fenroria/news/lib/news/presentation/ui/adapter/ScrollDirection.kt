/*
 * Three scroll states: upward, downward, or no movement.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter

enum class ScrollDirection {
    UP, DOWN, NONE
}
