package ru.fenroria.news.lib.authorization.data.response

/** The answer to a code resend or a password change: its status, 200 when done. */
class DetailResponse(val status: Int)
