/*
 * Names the four states of a panel: none, collapsed, expanded and between.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

enum class PanelState {
    NONE, COLLAPSED, EXPANDED, BETWEEN
}
