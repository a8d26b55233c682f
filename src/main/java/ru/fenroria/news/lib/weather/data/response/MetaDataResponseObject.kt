package ru.fenroria.news.lib.weather.data.response

import unnamed.y80

/**
 * Wrapper for the metadata block; resultSet stays null unless it is set.
 */
class MetaDataResponseObject {
    @y80("resultset")
    var resultSet: ResultSetResponseObject? = null
}
