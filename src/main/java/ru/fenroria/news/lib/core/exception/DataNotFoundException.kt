/*
 * An Exception subclass that requires a message and adds nothing else.
 */
package ru.fenroria.news.lib.core.exception

class DataNotFoundException(message: String) : Exception(message)
