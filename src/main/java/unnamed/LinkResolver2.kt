/*
 * Resolves a link string against a RegexMap; the result is nullable, so callers must handle the
 * case where nothing resolves.
 */
package unnamed

interface LinkResolver2 {
    fun resolve(link: String, regexMap: RegexMap): ResolvedLink?
}
