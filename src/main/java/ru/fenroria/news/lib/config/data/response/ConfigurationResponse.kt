/*
 * Gson model of the top-level configuration: a list of servers, a map from path string to path
 * data, and region data read from the "x-custom" key.
 */
package ru.fenroria.news.lib.config.data.response

import com.google.gson.annotations.SerializedName

class ConfigurationResponse(
        val servers: List<ServerResponseObject>?,
        val paths:Map<String, PathResponseObject>?,
        @SerializedName("x-custom")
        val regionData: RegionDataResponseObject?
)
