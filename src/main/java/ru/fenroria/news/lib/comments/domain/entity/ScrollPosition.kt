/*
 * Scroll position kept on the controller; the presenter only stores the value.
 */
package ru.fenroria.news.lib.comments.domain.entity

interface ScrollPosition {
    var savedPosition: Int
}
