package ru.fenroria.news.lib.config.data.response

/**
 * One entry of the config's `servers`: the base URL that request paths are appended to.
 */
class ServerResponseObject(val url: String?)
