package unnamed

/**
 * The settings of a test in an article, as its page cache (ItemSelector) reads them: how many
 * questions it has and the result bands (Snapshot, one per range of right answers) it can end on.
 * Built from the article: Settings2(details.totalTestCount, details.testResults).
 */
class Settings2(private val questionCount: Int, private val results: List<Snapshot>) {
    fun getQuestionCount(): Int = questionCount

    fun getResults(): List<Snapshot> = results
}
