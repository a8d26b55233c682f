/*
 * Holds one answer choice's display and state flags, plus mutable playback position and duration,
 * both starting at zero.
 */
package unnamed

class AnswerOption(
    val answerId: String,
    val title: String,
    val selected: Boolean,
    val button: ButtonType,
    val enabled: Boolean,
    val timestamp: Long,
    val locked: Boolean
) {
    enum class ButtonType {
        CHECKBOX,
        RADIOBUTTON,
        NONE
    }

    var playbackPosition: Long = 0L
    var playbackDuration: Long = 0L
}
