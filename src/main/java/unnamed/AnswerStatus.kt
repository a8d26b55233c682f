/*
 * Enumerates three answer states: shown, answered and unanswered.
 */
package unnamed

enum class AnswerStatus {
    SHOWED,
    ANSWERED,
    UNANSWERED
}
