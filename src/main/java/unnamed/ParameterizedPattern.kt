/*
 * Groups a regex string with its resolving strategy and parameter list, constructible only from
 * within the same module.
 */
package unnamed

class ParameterizedPattern
    internal constructor(
    internal val regex: String,
    internal val resolvingStrategy: ResolvingStrategy,
    internal val parameters: List<PatternParameter>
)
