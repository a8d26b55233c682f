package ru.fenroria.news.lib.config.data.response

/**
 * A parameter's schema: its type and the value that is sent when a required parameter is not
 * given.
 */
class SchemaResponseObject(val type: String?, val default: String?)
