package unnamed

import java.util.regex.Matcher

/**
 * Builds the app link that a matched site URL stands for, from the pattern's parameters.
 */
interface ResolvingStrategy {
    val operationId: String

    fun resolve(matcher: Matcher, pattern: ParameterizedPattern): ResolvedLink?
}
