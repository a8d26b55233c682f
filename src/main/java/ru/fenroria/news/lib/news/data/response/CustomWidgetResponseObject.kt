package ru.fenroria.news.lib.news.data.response

/**
 * An embedded widget: its script src, the script itself and the HTML content of the body.
 */
class CustomWidgetResponseObject(val source: String, val script: String, val content: String) : BlockElementResponseObject
