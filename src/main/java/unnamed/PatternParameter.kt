package unnamed

import java.util.regex.Pattern

/** A link pattern's parameter: a named group, a group with a fixed value, or a mapped group. */
typealias PatternParameter = NamedGroup

typealias RegexPattern = Pattern
