package ru.fenroria.news.lib.authorization.data.response

/** The answer to a registration or its confirmation: the new user's id, when it succeeded. */
class RegisterResponse(val userId: String?)
