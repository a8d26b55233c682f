/*
 * A plain Exception subclass whose message may be omitted by callers.
 */
package ru.fenroria.news.lib.core.exception

class HandlingDataException(message: String = "") : Exception(message)
