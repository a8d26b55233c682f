/*
 * Mutable poll block holding its id, header, settings, answer list and voted-user count.
 */
package unnamed

data class ImagesPollItem(
    var id: Long = 0,
    var header: String = "",
    var settingsPoll: PollSettings = PollSettings(),
    var answers: MutableList<PollAnswer> = mutableListOf(),
    var votedUsersCount: Int = 0
) : Block
