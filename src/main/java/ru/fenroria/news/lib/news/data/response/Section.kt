package ru.fenroria.news.lib.news.data.response

/**
 * The single data object of a digest section (weather, traffic).
 */
interface Section
