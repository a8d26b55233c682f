/*
 * Turns PollVoteParams into a POST_POLLS request. labels maps single-valued fields to ApiParam
 * keys, and getHeaderSections emits one ANSWER pair per answer, so repeated keys stay separate.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap

class PollVoteParams2(private val params: PollVoteParams) : HeaderSectionsSource {

	override val rubric: ApiMethod get() {
		return ApiMethod.POST_POLLS
	}

	override val labels: Map<ApiParam, String> get() {
		val params = HashMap<ApiParam, String>()
		// An index of zero means no region and is left out. An empty xAppSession likewise leaves
		// out X_APP_AUTH.
		if (this.params.index != 0) {
			params[ApiParam.REGION_ID] = this.params.index.toString()
		}
		params[ApiParam.RECORD_ID] = this.params.timestamp.toString()
		params[ApiParam.POLL_ID] = this.params.pollId
		if (this.params.xAppSession.isNotEmpty()) {
			params[ApiParam.X_APP_AUTH] = this.params.xAppSession
		}
		return params
	}

	override fun getHeaderSections(): List<Pair<ApiParam, String>> {
		val params = ArrayList<Pair<ApiParam, String>>()
		this.params.answer.forEach {
			params.add(Pair(ApiParam.ANSWER, it.toString()))
		}
		return params
	}
}
