package ru.fenroria.news.lib.weather.data.storage

import unnamed.City
import unnamed.CurrentWeather
import unnamed.DayForecast

interface WeatherStorage {

    fun getCities(selectionType: Int): MutableList<City>

    fun getCitiesByIds(cities: MutableList<String>): MutableList<City>

    fun getForecasts(forecastIds: Collection<String>): List<DayForecast>

    /**
     * Returns null when no city has the given alias.
     */
    fun getCityByAlias(cityAlias: String): City?

    fun hasCityById(cityId: String): Boolean

    fun updateCity(city: City)

    fun saveCurrentWeather(currentWeatherList: List<CurrentWeather>)

    fun getCurrentWeather(currentWeatherIds: Collection<String>): MutableList<CurrentWeather>

    fun containsCity(city: City?): Boolean

    fun getSelectedCityId(): String

    /**
     * Unlike getCityByAlias, this always returns a non-null City.
     */
    fun getCurrentCity(): City

    fun removeCities(cities: Collection<City>): Boolean

    fun saveForecasts(cities: MutableList<String>, forecastByCity: MutableList<DayForecast>)
}
