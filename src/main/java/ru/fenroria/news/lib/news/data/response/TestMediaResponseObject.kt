/*
 * Media reference for a test, carrying only the test's string identifier.
 */
package ru.fenroria.news.lib.news.data.response

class TestMediaResponseObject(val testId: String)
