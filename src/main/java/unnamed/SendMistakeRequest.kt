/*
 * Describes the POST_SEND_MISTAKE call. Each read of labels builds a fresh map from the params'
 * text fields, with the entity turned into a string and the session added last.
 */
package unnamed

import java.util.HashMap

class SendMistakeRequest(private val params: PollImagesParams) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.POST_SEND_MISTAKE

    override val labels: Map<CommentsParam, String>
        get() {
            val map = HashMap<CommentsParam, String>()
            map[CommentsParam.TYPE] = params.type
            map[CommentsParam.TEXT] = params.text
            map[CommentsParam.PREV] = params.prev
            map[CommentsParam.NEXT] = params.next
            map[CommentsParam.DESCRIPTION] = params.description
            map[CommentsParam.URL] = params.url
            map[CommentsParam.TITLE] = params.title
            map[CommentsParam.ENTITY] = params.entity.toString()
            // Region is sent only when nonzero: for example, region 0 leaves REGION out of the
            // map, while region 5 adds "5".
            if (params.region != 0) {
                map[CommentsParam.REGION] = params.region.toString()
            }
            map[CommentsParam.X_APP_SESSION] = params.xAppSession
            return map
        }
}
