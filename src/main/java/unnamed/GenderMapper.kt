package unnamed

import java.util.Locale

/**
 * Reads a stored or served gender ("male", "female", or the enum's own name), ignoring case;
 * anything else is UNKNOWN.
 */
object GenderMapper {
    fun parse(sex: String): Gender = when (sex.lowercase(Locale.ROOT)) {
        "male" -> Gender.MALE
        "female" -> Gender.FEMALE
        else -> Gender.UNKNOWN
    }
}
