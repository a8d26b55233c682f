package ru.fenroria.news.lib.news.data.response

/**
 * GET_POSTS: the posts of a live translation newer than the last one shown.
 */
class NewPostsResponse(val translation_posts: TranslationPostsResponseObject?)
