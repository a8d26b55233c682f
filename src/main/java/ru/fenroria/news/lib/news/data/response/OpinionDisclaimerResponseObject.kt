/*
 * An opinion disclaimer block of an article body, holding only its text.
 */
package ru.fenroria.news.lib.news.data.response

class OpinionDisclaimerResponseObject(val text: String) : BlockElementResponseObject
