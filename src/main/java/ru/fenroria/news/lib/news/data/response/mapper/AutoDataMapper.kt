package ru.fenroria.news.lib.news.data.response.mapper

import ru.fenroria.news.lib.news.data.response.AutoDataResponse
import unnamed.AutoData
import unnamed.AutoItem

/**
 * The car offers of GET_AUTO, stamped with the time they were loaded. The large image falls back
 * to the offer's own image.
 */
fun AutoDataResponse.parse(): AutoData =
    AutoData(data.map {
        AutoItem(
            it.images.image320x240.ifEmpty { it.image },
            it.images.image92x69,
            it.mark,
            it.mileage,
            it.model,
            it.price,
            it.transmission,
            it.url,
            it.year
        )
    }, System.currentTimeMillis())
