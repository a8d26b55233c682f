package ru.fenroria.news.lib.news.data.response

/**
 * sourse is the logo's link.
 */
class LogoResponseObject(val image: PhotoBlockResponseObject, val sourse: String) : BlockElementResponseObject
