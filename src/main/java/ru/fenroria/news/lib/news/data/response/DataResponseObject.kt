package ru.fenroria.news.lib.news.data.response

/**
 * The data of a translation's new posts.
 */
class DataResponseObject(val posts: List<PostItemResponseObject>?)
