/*
 * Marker row shown after the title row while the comments list is empty.
 */
package ru.fenroria.news.lib.comments.domain.entity

class LoadingItem
