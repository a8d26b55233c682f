/*
 * Turns failed Rx Singles from auth, comment and registration requests into domain exceptions.
 * Each mapper decides which HTTP status codes get their error body parsed. parseErrorResponse
 * reads that body as JSON, takes its detail text and matches known phrases to specific exceptions.
 * Anything unmatched falls back to AuthException, or to RegisterException for the register
 * mapper's non-400 errors.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.HttpException
import ru.fenroria.news.lib.authorization.data.response.ErrorResponse
import ru.fenroria.news.lib.authorization.domain.exception.ApiMessageException
import ru.fenroria.news.lib.authorization.domain.exception.AuthException
import ru.fenroria.news.lib.authorization.domain.exception.AuthorizationRequiredException
import ru.fenroria.news.lib.authorization.domain.exception.RegisterException
import ru.fenroria.news.lib.authorization.domain.exception.UserAlreadyExistsException
import ru.fenroria.news.lib.authorization.domain.exception.UserBlockedException
import ru.fenroria.news.lib.authorization.domain.exception.UserNotExistsException
import ru.fenroria.news.lib.authorization.domain.exception.WrongCodeException
import ru.fenroria.news.lib.authorization.domain.exception.WrongCredentialsException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import io.reactivex.Single

/**
 * Only 400 and 403 responses with a body are parsed; every other error, network failures included,
 * becomes a plain AuthException.
 */
fun <T> Single<T>.mapAuthError(): Single<T> = onErrorResumeNext {
    when {
        it is HttpException && it.code() == 400 && it.response()?.errorBody() != null -> it.response()?.errorBody().parseErrorResponse()
        it is HttpException && it.code() == 403 && it.response()?.errorBody() != null -> it.response()?.errorBody().parseErrorResponse()
        else -> Single.error(AuthException())
    }
}

/**
 * Parses 401 bodies and re-emits no-connection errors as a fresh NoInternetConnectionException;
 * everything else becomes AuthException.
 */
fun <T> Single<T>.mapCommentError(): Single<T> = onErrorResumeNext {
    when {
        it is HttpException && it.code() == 401 && it.response()?.errorBody() != null -> it.response()?.errorBody().parseErrorResponse()
        it is NoInternetConnectionException -> Single.error(NoInternetConnectionException())
        else -> Single.error(AuthException())
    }
}

/**
 * A 400 with a body can still yield auth exceptions such as UserAlreadyExistsException through the
 * shared parser; other failures become RegisterException.
 */
fun <T> Single<T>.mapRegisterError(): Single<T> = onErrorResumeNext {
    when {
        it is HttpException && it.code() == 400 && it.response()?.errorBody() != null -> it.response()?.errorBody().parseErrorResponse()
        else -> Single.error(RegisterException())
    }
}

fun <T> ResponseBody?.parseErrorResponse(): Single<T> {
    if (this == null) {
        return Single.error(AuthException())
    }

    // OkHttp's string() reads the whole body and closes it, so the body can be consumed only once.
    val data = this.string()

    // Malformed JSON throws and is mapped to null, and Gson returns null for empty input; both end
    // in AuthException.
    val errorResponse = try {
        GsonBuilder().create().fromJson(data, ErrorResponse::class.java)
    } catch (e: JsonParseException) {
        null
    } ?: return Single.error(AuthException())
    val detail = errorResponse.detail

    if (detail.isNullOrEmpty()) {
        return Single.error(AuthException())
    } else {
        // Each branch is a substring check on the lowercased detail, and the first match wins; two
        // different phrases both lead to AuthorizationRequiredException.
        return when {
            detail.lowercase(Locale.getDefault()).contains("неверно введён") -> Single.error(WrongCredentialsException())
            detail.lowercase(Locale.getDefault()).contains("пользователь деактивирован") -> Single.error(UserBlockedException())
            detail.lowercase(Locale.getDefault()).contains("пользователь не найден") -> Single.error(UserNotExistsException())
            detail.lowercase(Locale.getDefault()).contains("пользователь уже существует") -> Single.error(UserAlreadyExistsException())
            detail.lowercase(Locale.getDefault()).contains("неверный код") -> Single.error(WrongCodeException())
            detail.lowercase(Locale.getDefault()).contains("требуется авторизация") -> Single.error(AuthorizationRequiredException())
            detail.lowercase(Locale.getDefault()).contains("вы не авторизованы") -> Single.error(AuthorizationRequiredException())
            // These two cases pass the server's original, un-lowercased detail through as the
            // exception message.
            detail.lowercase(Locale.getDefault()).contains("пароль не должен совпадать") -> Single.error(ApiMessageException("${errorResponse.detail}"))
            detail.lowercase(Locale.getDefault()).contains("пользователь с таким логином не найден") -> Single.error(
                ApiMessageException("${errorResponse.detail}"))
            else -> Single.error(AuthException())
        }
    }

}
