/*
 * Quoted parent data attached to replies nested at or beyond the depth limit.
 */
package ru.fenroria.news.lib.comments.domain.entity

data class ParentComment(var nick: String, var date: String, var text: String, var trusted: Boolean)
