package ru.fenroria.news.lib.config.data.response

import unnamed.y80

/**
 * Every field is nullable, so callers must handle an absent section.
 */
class ConfigurationResponse(
        val servers: List<ServerResponseObject>?,
        val paths:Map<String, PathResponseObject>?,
        @y80("x-custom")
        val regionData: RegionDataResponseObject?
)
