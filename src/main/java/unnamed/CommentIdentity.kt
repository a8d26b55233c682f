/*
 * Resolved-link result that names a record and an optional parent id, which may be null.
 */
package unnamed

class CommentIdentity(
        val parentId: String?,
        val recordId: String
) : ResolvedLink()
