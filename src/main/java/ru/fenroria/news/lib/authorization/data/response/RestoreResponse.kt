package ru.fenroria.news.lib.authorization.data.response

/** The answer to a password restore request: how the code is sent (e.g. by SMS), when it was. */
class RestoreResponse(val restoreType: String?)
