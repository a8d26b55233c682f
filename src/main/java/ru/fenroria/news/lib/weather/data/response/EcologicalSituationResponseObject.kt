/*
 * Text and status strings, nested in CurrentWeatherResponseObject.ecologicalSituation.
 */
package ru.fenroria.news.lib.weather.data.response

class EcologicalSituationResponseObject {
    var text: String = ""
    var status: String = ""
}
