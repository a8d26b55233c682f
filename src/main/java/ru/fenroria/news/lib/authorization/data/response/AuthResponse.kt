package ru.fenroria.news.lib.authorization.data.response

/** The answer to a login (POST_AUTH): the access token and the user's id. */
class AuthResponse(val accessToken: String?, val userId: String?)
