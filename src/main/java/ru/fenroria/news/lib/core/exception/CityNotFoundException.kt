package ru.fenroria.news.lib.core.exception

/** The weather API knows no city for the region or the name asked for. */
class CityNotFoundException(message: String = "City not found") : Exception(message)
