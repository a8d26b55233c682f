/*
 * Session, login, profile, static-page and support operations of the back-end stand-in (see
 * BackendServer.kt), answering ProfileApiService, CompanyProfileApi and SupportApi. Most of their
 * response classes are missing from the app; each function says which code reads its JSON.
 */
package backend

class AccountHandlers(private val s: BackendState) {

    /**
     * GET_SESSION: a new session key. SessionResponse is missing from the app; AuthMapper's
     * toSessionToken reads publicKey and expiresIn (seconds), and TokenFactory makes the
     * X-App-Session token "1:<publicKey><md5>" from it.
     */
    fun getSession(c: Call): Reply {
        val key = s.newToken()
        synchronized(s) { s.sessions.add(key) }
        return json(mapOf("publicKey" to key, "expiresIn" to 3600))
    }

    /**
     * POST_AUTH: checks the login (or e-mail) and password against the users and hands out an
     * access token, which the app sends back as X-App-Auth. AuthResponse is missing from the app;
     * AuthRepositoryImpl.saveAuthResponse reads accessToken and userId (a string). A failure is
     * 400 {detail}, whose text AuthErrorMapper.parseErrorResponse maps to its exceptions.
     */
    fun postAuth(c: Call): Reply {
        val login = c.param("username")?.trim().orEmpty()
        val password = c.param("password").orEmpty()
        return synchronized(s) {
            val user = s.users.firstOrNull { it.login.equals(login, ignoreCase = true) || it.email.equals(login, ignoreCase = true) }
            when {
                login.isEmpty() || user == null -> failure(400, "Пользователь не найден")
                user.password != password -> failure(400, "Неверно введён логин или пароль")
                else -> {
                    val token = s.newToken()
                    s.tokens[token] = user.id
                    json(mapOf("accessToken" to token, "userId" to user.id.toString()))
                }
            }
        }
    }

    /**
     * GET_USER_PROFILE: a user's profile, the e-mail only to that user. UserProfileResponse is
     * missing from the app; AuthMapper's UserProfileResponse.parse reads profile.data as
     * UserProfileData.
     */
    fun getUserProfile(c: Call): Reply = synchronized(s) {
        val user = c.long("profileId")?.let { s.user(it) } ?: return failure(404, "Пользователь не найден")
        val own = s.userByToken(c.param("X-App-Auth"))?.id == user.id
        json(mapOf("profile" to mapOf("data" to mapOf(
            "id" to user.id, "nick" to user.nick, "sex" to user.sex, "avatar" to "${c.base}/img/${user.avatar}.png",
            "link" to "${s.seed.site}/user/${user.id}/", "email" to if (own) user.email else "",
            "about" to user.about, "birthday" to user.birthday, "registerDate" to user.registerDate, "trusted" to user.trusted
        ))))
    }

    /**
     * GET_USER_ACCOUNT: the signed-in user's account. UserAccountResponse is missing from the app;
     * AuthMapper's UserAccountResponse.parse reads hasProfile, login and avatar.
     */
    fun getUserAccount(c: Call): Reply = synchronized(s) {
        val user = s.userByToken(c.param("X-App-Auth")) ?: return failure(401, "Вы не авторизованы")
        json(mapOf("hasProfile" to true, "login" to user.login, "avatar" to "${c.base}/img/${user.avatar}.png"))
    }

    /**
     * GET_STATIC_PAGE: a text page by name (CommentRulesRequest asks for "commentRules"), as
     * CommentsRulesResponseObject and RulesResponseObject read it: static_page.data.text.
     */
    fun getStaticPage(c: Call): Reply {
        val name = c.param("name").orEmpty()
        val text = s.seed.pages[name]
            ?: return json(mapOf("static_page" to mapOf("error" to "not found", "statusCode" to 404, "type" to "static_page")), 404)
        return json(mapOf("static_page" to mapOf("data" to mapOf("text" to text), "statusCode" to 200, "type" to "static_page")))
    }

    fun postRegister(c: Call): Reply = notYet(c)

    fun patchConfirm(c: Call): Reply = notYet(c)

    fun postResendCode(c: Call): Reply = notYet(c)

    fun postRestorePassword(c: Call): Reply = notYet(c)

    fun postChangePassword(c: Call): Reply = notYet(c)

    fun postUpdateUserProfile(c: Call): Reply = notYet(c)

    fun getCompanyData(c: Call): Reply = notYet(c)

    fun postSupport(c: Call): Reply = notYet(c)

    fun postEditorialOffice(c: Call): Reply = notYet(c)

    fun postRecordFeedback(c: Call): Reply = notYet(c)
}
