/*
 * Rubric info that also lists header sections as CommentsParam–string pairs.
 */
package unnamed

interface HeaderSectionsSource : RubricInfo {
    fun getHeaderSections(): List<Pair<CommentsParam, String>>
}
