/*
 * Title row placed before the attachments row when popular attachments exist.
 */
package ru.fenroria.news.lib.comments.domain.entity

data class PopularCommentsBlockTitleItem(var title: String?=null)
