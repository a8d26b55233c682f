/*
 * Author record with a required id and avatar, plus nullable job position, name and url.
 */
package ru.fenroria.news.lib.news.data.response

class Author(val id: Long, val avatar: Avatar, val jobPosition: String?, val name: String?, val url: String?)
