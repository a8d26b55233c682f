/*
 * Contract for reading and writing the device id, session token, profile id and access token.
 * SharedPreferencesAuthStorage implements it.
 */
package ru.fenroria.news.lib.authorization.data.storage

import unnamed.AuthToken

interface AuthStorage {

    fun getDeviceId(): String

    fun getSession(): AuthToken

    fun getProfileId(): String

    fun getAccessToken(): String

    fun setProfileId(profileId: String)

    fun setAccessToken(token: String)

    fun setSession(token: AuthToken)
}
