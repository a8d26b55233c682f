/*
 * Weather readings used as a Section, read with Gson; temperature, feel-like temperature, pressure
 * and humidity are Floats, while wind, cloud, icon and city may be null.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class WeatherSectionDataObject(
        val temperature: Float,
        @SerializedName("temperature_feel_like")
        val feelLikeTemperature: Float,
        val pressure: Float,
        val wind: Wind?,
        val cloud: Cloud?,
        val humidity: Float,
        val icon: String?,
        val city: String?
) : Section
