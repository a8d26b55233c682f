/*
 * Plain in-memory holder, not a Realm object, grouping one rubric's digest: config, meta, optional
 * weather, currency and traffic blocks, news, photos, videos, paths and opinions.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import java.util.ArrayList

import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject

/**
 * Config, meta and newsList cannot be null, while the other sections can, so callers must check
 * those before reading them.
 */
class ParsedDigestBundle(
    var rubricName: String,
    var config: List<ConfigItemStoredObject>,
    var meta: DigestMetaStoredObject,
    var weather: WeatherStoredObject?,
    var currency: CurrencyStoredObject?,
    var traffic: TrafficStoredObject?,
    var newsList: List<NewsDetailsStoredObject>,
    var photoList: List<PhotoOfTheDayStoredObject>?,
    var videoList: List<VideoOfTheDayStoredObject>?,
    var path: List<PathStoredObject>?,
    var opinionList: List<OpinionStoredObject>?
)
