/*
 * Maps authorization responses to the app's Profile, AuthToken and UserAccount types, turning each
 * missing field into an empty string, zero or false.
 */
package ru.fenroria.news.lib.authorization.data.response

import unnamed.AuthToken
import unnamed.GenderMapper
import unnamed.Profile
import unnamed.createToken
import unnamed.UserAccount

/**
 * hasProfile is always false here, whatever the response holds.
 */
fun UserProfileResponse.parse(
) = Profile(
    nick = profile?.data?.nick ?: "",
    avatar = profile?.data?.avatar ?: "",
    userId = profile?.data?.id ?: 0,
    gender = GenderMapper.parse(profile?.data?.sex ?: ""),
    profileUrl = profile?.data?.link ?: "",
    email = profile?.data?.email ?: "",
    about = profile?.data?.about ?: "",
    birthDate = profile?.data?.birthday ?: "",
    createdDate = profile?.data?.registerDate ?: "",
    hasProfile = false,
    trusted = profile?.data?.trusted ?: false
)

/**
 * Returns null unless there is both a non-empty publicKey and an expiresIn value. expiresIn is
 * counted as seconds, so 3600 sets the expiry 3,600,000 ms after now.
 */
fun SessionResponse.toSessionToken(): AuthToken? =
    if (publicKey.isNullOrEmpty() || expiresIn == null) null else createToken(
        key = publicKey,
        timestamp = System.currentTimeMillis() + expiresIn.times(1000)
    )

fun UserAccountResponse.parse() =
    UserAccount(
        hasProfile = hasProfile,
        login = login ?: "",
        avatar = avatar ?: ""
    )
