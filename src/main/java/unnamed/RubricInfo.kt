/*
 * Pairs a rubric ApiMethod with string labels keyed by CommentsParam.
 */
package unnamed

interface RubricInfo {

    val rubric: ApiMethod
    val labels: Map<CommentsParam, String>
}
