/*
 * Sends support feedback in two shapes, a full MessageDraft and a basic ShareInfo, along the same
 * path. It fetches a token from tokenAccessFacade.author, builds a request object with it and lets
 * requestFacade turn that into a NetworkRequest. That request is then posted through supportApi as
 * plain or multipart. Non-empty multipart entries are treated as image file paths, which are
 * downscaled and re-encoded as JPEG before upload. Any error in the chain becomes false.
 */
package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import ru.fenroria.news.lib.core.entity.ThumbnailLoader
import ru.fenroria.news.lib.support.data.response.SupportResponse
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Отправка обращений в поддержку.
 * Результат — true, если сервер ответил статусом "200".
 * При статусе "400" токен запрашивается заново и запрос повторяется один раз.
 */
class SupportFeedbackRepository(
  private val supportApi: SupportApi,
  private val requestFacade: ConfigApi,
  private val tokenAccessFacade: ArticleContent,
  private val imageResizer: ThumbnailLoader
) : CommentActionsRepository {

  /**
   * Submits the full draft. The retry subscribes to author again for a fresh token, and a second
   * 400 is not retried but reaches the status check and yields false.
   */
  override fun isVoteAllowed(feedback: MessageDraft): Single<Boolean> =
    tokenAccessFacade.author
      .flatMap { sendFullWithToken(feedback, it) }
      .flatMap { if (it.status == "400") tokenAccessFacade.author.flatMap { sendFullWithToken(feedback, it) } else Single.just(it) }
      .map(::isSuccessfulFull)
      .onErrorReturn(::onFullError)

  /**
   * Same chain for the basic form, except that its error handler prints the stack trace before
   * returning false.
   */
  override fun isCommentAllowed(feedback: ShareInfo): Single<Boolean> =
    tokenAccessFacade.author
      .flatMap { sendBasicWithToken(feedback, it) }
      .flatMap { if (it.status == "400") tokenAccessFacade.author.flatMap { sendBasicWithToken(feedback, it) } else Single.just(it) }
      .map(::isSuccessfulBasic)
      .onErrorReturn(::onBasicError)

  private fun isSuccessfulBasic(response: SupportResponse): Boolean {
    return response.status == "200"
  }

  private fun onBasicError(e: Throwable): Boolean {
    e.printStackTrace()
    return false
  }

  private fun isSuccessfulFull(response: SupportResponse): Boolean {
    return response.status == "200"
  }

  private fun onFullError(e: Throwable): Boolean {
    return false
  }

  /**
   * Single.just(token) only starts the chain; its emitted value is ignored in favour of the
   * captured token parameter.
   */
  private fun sendBasicWithToken(feedback: ShareInfo, token: String): Single<SupportResponse> =
    Single.just(token)
      .flatMap { postBasicRequest(feedback, token) }
      .flatMap { sendBasicRequest(it) }

  /**
   * The token goes into the payload, so the retry builds a whole new request that carries the
   * fresh token.
   */
  private fun postBasicRequest(feedback: ShareInfo, sessionToken: String): Single<NetworkRequest> {
    val payload = FeedbackPayload(feedback.content, feedback.phone, feedback.email, feedback.attaches, sessionToken)
    return requestFacade.loadWithParams(BasicFeedbackRequest(payload))
  }

  /**
   * Multipart is used only when the request has attachment entries; otherwise the header and body
   * are posted as they are.
   */
  private fun sendBasicRequest(request: NetworkRequest): Single<SupportResponse> =
    if (request.multipart.isEmpty())
      supportApi.postSupport(request.toString(), request.header, request.body)
    else
      supportApi.postSupportMultipart(request.toString(), request.header, buildMultipartBody(request.multipart, request.body))

  private fun sendFullWithToken(feedback: MessageDraft, token: String): Single<SupportResponse> =
    Single.just(token)
      .flatMap { postFullRequest(feedback, token) }
      .flatMap { sendFullRequest(it) }

  /**
   * Unlike the basic form, the full form also carries reply, forward and schedule fields along
   * with the contacts.
   */
  private fun postFullRequest(feedback: MessageDraft, sessionToken: String): Single<NetworkRequest> {
    val params = MessageParams(
      feedback.content, feedback.contacts, feedback.attaches,
      sessionToken, feedback.replyId, feedback.forwardId, feedback.scheduledAt
    )
    return requestFacade.loadWithParams(PostFeedbackRequest(params))
  }

  private fun sendFullRequest(request: NetworkRequest): Single<SupportResponse> =
    if (request.multipart.isEmpty())
      supportApi.postSupport(request.toString(), request.header, request.body)
    else
      supportApi.postSupportMultipart(request.toString(), request.header, buildMultipartBody(request.multipart, request.body))

  /**
   * Adds the form fields from map first, then one file part per attachment named key[], with
   * filenames attach_1.jpg, attach_2.jpg and so on. index advances only for images that compress,
   * so three paths where the second fails give attach_1.jpg and attach_2.jpg.
   */
  private fun buildMultipartBody(list: List<Pair<String, String>>, map: Map<String, String>): MultipartBody {
    val builder = MultipartBody.Builder()
      .setType(MultipartBody.FORM)

    map.entries.forEach { builder.addFormDataPart(it.key, it.value) }

    if (list.isNotEmpty()) {
      var index = 1
      // If the media type cannot be parsed, all attachments are dropped and only the form fields
      // are sent.
      val mediaType = "image/jpeg".toMediaTypeOrNull() ?: return builder.build()
      list.forEach {
        val bytes = compressImage(it.second) ?: return@forEach
        val body = RequestBody.create(mediaType, bytes)
        builder.addFormDataPart("${it.first}[]", "attach_$index.jpg", body)
        index++
      }
    }

    return builder.build()
  }

  /**
   * Loads the file with 2048 as the size argument and re-encodes it as JPEG at quality 100. Any
   * failure, including a null path making File throw, returns null, and the caller skips that
   * attachment.
   */
  private fun compressImage(path: String?): ByteArray? {
    return try {
      val bitmap = imageResizer.loadThumbnail(File(path), 2048) ?: return null
      val stream = ByteArrayOutputStream()
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
      stream.toByteArray()
    } catch (ex: Exception) {
      null
    }
  }
}
