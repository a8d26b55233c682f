/*
 * Storage contract for weather data keyed by string ids. Cities, current weather and day forecasts
 * are read by collections of ids and saved as lists. Further calls remove cities, check whether a
 * city is present, and read the selected city id and the current city.
 */
package ru.fenroria.news.lib.weather.data.storage

import unnamed.City
import unnamed.WeatherData as CurrentWeather
import unnamed.DayForecast

interface WeatherStorage {

    fun getCities(selectionType: Int): List<City>

    fun getCitiesByIds(cities: List<String>): List<City>

    fun getForecasts(forecastIds: Collection<String>): List<DayForecast>

    /**
     * An unknown alias gives a city with an empty alias.
     */
    fun getCityByAlias(cityAlias: String): City

    fun hasCityById(cityId: String): Boolean

    fun updateCity(city: City?)

    fun saveCurrentWeather(currentWeatherList: List<CurrentWeather>)

    fun getCurrentWeather(currentWeatherIds: Collection<String>): List<CurrentWeather>

    fun removeCity(city: City): Boolean

    fun getSelectedCityId(): String

    /**
     * The city set by updateCity, null until then.
     */
    fun getCurrentCity(): City?

    fun removeCities(cities: Collection<City>): Boolean

    fun saveForecasts(cities: List<String>, forecastByCity: List<DayForecast>)
}
