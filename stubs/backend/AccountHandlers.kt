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
            val user = s.userByLogin(login)
            when {
                login.isEmpty() || user == null || !user.confirmed -> failure(400, "Пользователь не найден")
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
            "id" to user.id, "nick" to user.nick, "sex" to user.sex, "avatar" to avatarUrl(c, user),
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
        json(mapOf("hasProfile" to true, "login" to user.login, "avatar" to avatarUrl(c, user)))
    }

    private fun avatarUrl(c: Call, user: User) = if (user.avatar.isEmpty()) "" else "${c.base}/img/${user.avatar}.png"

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

    /**
     * POST_REGISTER: a new login (phone or e-mail) with its password, in a valid session. The user
     * stays unconfirmed, unable to log in, until PATCH_CONFIRM brings the one-time code made here
     * (kept in [BackendState.codes], where a test reads it). RegisterResponse reads userId.
     */
    fun postRegister(c: Call): Reply = synchronized(s) {
        val login = c.param("login")?.trim().orEmpty()
        val password = c.param("password").orEmpty()
        when {
            !s.isSession(c.param("X-App-Session")) -> failure(403, "Требуется авторизация")
            login.isEmpty() || password.isEmpty() -> failure(400, "Не заполнены логин или пароль")
            s.userByLogin(login)?.confirmed == true -> failure(400, "Пользователь уже существует")
            else -> {
                s.users.removeAll { s.loginKey(it.login) == s.loginKey(login) }
                val user = User().apply {
                    id = (s.users.maxOfOrNull { it.id } ?: 0L) + 1
                    this.login = login
                    this.password = password
                    nick = login.substringBefore('@')
                    if ('@' in login) email = login else nick = "Пользователь ${s.loginKey(login).takeLast(4)}"
                    registerDate = dateTime(System.currentTimeMillis()).take(10)
                    confirmed = false
                }
                s.users.add(user)
                s.newCode(login)
                json(mapOf("userId" to user.id.toString()))
            }
        }
    }

    /**
     * PATCH_CONFIRM: the code sent for a registration (or a resend) confirms the user, who can log
     * in from then on; a code works once. RegisterResponse reads userId.
     */
    fun patchConfirm(c: Call): Reply = synchronized(s) {
        val user = s.userByLogin(c.param("login")?.trim().orEmpty())
        when {
            !s.isSession(c.param("X-App-Session")) -> failure(403, "Требуется авторизация")
            user == null -> failure(400, "Пользователь не найден")
            !s.useCode(user.login, c.param("code")?.trim().orEmpty()) -> failure(400, "Неверный код")
            else -> {
                user.confirmed = true
                json(mapOf("userId" to user.id.toString()))
            }
        }
    }

    /** POST_RESEND_CODE: a new code for an unconfirmed login (the old one stops working). DetailResponse reads status. */
    fun postResendCode(c: Call): Reply = synchronized(s) {
        val user = s.userByLogin(c.param("login")?.trim().orEmpty())
        when {
            !s.isSession(c.param("X-App-Session")) -> failure(403, "Требуется авторизация")
            user == null || user.confirmed -> failure(400, "Пользователь с таким логином не найден")
            else -> {
                s.newCode(user.login)
                json(mapOf("status" to 200))
            }
        }
    }

    /**
     * POST_RESTORE_PASSWORD: a code for a known login, sent by SMS or to the e-mail.
     * RestoreResponse reads restoreType.
     */
    fun postRestorePassword(c: Call): Reply = synchronized(s) {
        val user = s.userByLogin(c.param("login")?.trim().orEmpty())
        when {
            !s.isSession(c.param("X-App-Session")) -> failure(403, "Требуется авторизация")
            user == null || !user.confirmed -> failure(400, "Пользователь с таким логином не найден")
            else -> {
                s.newCode(user.login)
                json(mapOf("restoreType" to if ('@' in user.login) "email" else "sms"))
            }
        }
    }

    /** POST_CHANGE_PASSWORD: the restore code sets a new password, once. DetailResponse reads status. */
    fun postChangePassword(c: Call): Reply = synchronized(s) {
        val user = s.userByLogin(c.param("login")?.trim().orEmpty())
        val password = c.param("password").orEmpty()
        when {
            !s.isSession(c.param("X-App-Session")) -> failure(403, "Требуется авторизация")
            user == null -> failure(400, "Пользователь с таким логином не найден")
            password.isEmpty() -> failure(400, "Не заполнен пароль")
            password == user.password -> failure(400, "Пароль не должен совпадать с предыдущим")
            !s.useCode(user.login, c.param("code")?.trim().orEmpty()) -> failure(400, "Неверный код")
            else -> {
                user.password = password
                json(mapOf("status" to 200))
            }
        }
    }

    /**
     * POST_UPDATE_USER_PROFILE: the signed-in user's own profile, from the form or the multipart
     * body (a newAvatarFile part gives the user a new avatar image; an empty avatar field clears
     * it). Answers the updated profile as GET_USER_PROFILE does.
     */
    fun postUpdateUserProfile(c: Call): Reply = synchronized(s) {
        val user = s.userByToken(c.param("X-App-Auth")) ?: return failure(401, "Вы не авторизованы")
        if (c.long("profileId") != user.id) return failure(403, "Требуется авторизация")
        c.param("nick")?.trim()?.takeIf { it.isNotEmpty() }?.let { user.nick = it }
        c.param("sex")?.let { user.sex = it }
        user.birthday = c.param("birthday").orEmpty()
        user.about = c.param("about").orEmpty()
        when {
            c.param("newAvatarFile") != null -> user.avatar = "user-${user.id}-${s.newToken().take(6)}"
            c.param("avatar").isNullOrEmpty() -> user.avatar = ""
        }
        getUserProfile(c)
    }

    /**
     * GET_COMPANY_DATA: the seed's company links and legal information, as CompanyDataResponse
     * reads them: about_links.data [{title, link}] and legal_info.data {leftColumn, rightColumn}
     * (LegalInfoAdapter).
     */
    fun getCompanyData(c: Call): Reply {
        val company = s.seed.company
        return json(mapOf(
            "about_links" to mapOf("data" to company.links.map { mapOf("title" to it.title, "link" to it.link) }),
            "legal_info" to mapOf("data" to mapOf("leftColumn" to company.legalLeft, "rightColumn" to company.legalRight))
        ))
    }

    /** POST_SUPPORT: a message to support (form, or multipart with attaches[] images). */
    fun postSupport(c: Call): Reply = receive(c, "support")

    /** POST_EDITORIAL_OFFICE: news sent to the editors. */
    fun postEditorialOffice(c: Call): Reply = receive(c, "editorial")

    /** POST_RECORD_FEEDBACK: a record's feedback form. */
    fun postRecordFeedback(c: Call): Reply = receive(c, "record")

    /**
     * Keeps a message in the state with its attachments' file names. SupportResponse reads
     * status "200", or "400" (a session the server did not give, after which the app fetches a
     * new one and sends again).
     */
    private fun receive(c: Call, kind: String): Reply = synchronized(s) {
        val content = c.param("content")?.trim().orEmpty()
        when {
            !s.isSession(c.param("X-App-Session")) -> json(mapOf("status" to "400", "title" to "Bad Request", "detail" to "Требуется авторизация"))
            content.isEmpty() -> json(mapOf("status" to "400", "title" to "Bad Request", "detail" to "Пустое сообщение"))
            else -> {
                s.feedback.add(Feedback().apply {
                    this.kind = kind
                    this.content = content
                    contact = listOfNotNull(c.param("contact"), c.param("phone"), c.param("email")).joinToString(", ")
                    recordId = c.long("recordId") ?: 0L
                    attachments = c.form["attaches[]"].orEmpty()
                })
                json(mapOf("status" to "200", "title" to "OK", "detail" to ""))
            }
        }
    }
}
