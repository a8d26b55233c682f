/*
 * A disclaimer block of an article body, carrying only its source string.
 */
package ru.fenroria.news.lib.news.data.response

class DisclaimerResponseObject(val source: String) : BlockElementResponseObject
