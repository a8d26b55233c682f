/*
 * Resolves a link against regex keys in map iteration order; the first key whose pattern finds a
 * match anywhere picks the strategy.
 */
package unnamed

class RegexLinkResolver : LinkResolver2 {

    override fun resolve(
            link: String,
            regexContainer: RegexMap
    ): ResolvedLink {

        regexContainer.regexMap.entries.forEach { entries ->
            val patternKey = entries.key
            val pattern = try {
                RegexPattern.compile(patternKey)
            } catch (e: Exception) {
                // Keys that fail to compile are skipped.
                return@forEach
            }
            val matcher = pattern.matcher(link)
            if (matcher.find()) {
                // A null strategy result falls back to a plain UrlRequest.
                return entries.value.resolvingStrategy.resolve(
                        matcher,
                        entries.value
                ) ?: UrlRequest(link)
            }
        }
        return UrlRequest(link)
    }
}
