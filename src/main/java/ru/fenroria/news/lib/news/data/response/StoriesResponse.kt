package ru.fenroria.news.lib.news.data.response

/**
 * GET_STORIES: the stories with their slides.
 */
class StoriesResponse(val data: List<StoriesResponseObject>? = null)
