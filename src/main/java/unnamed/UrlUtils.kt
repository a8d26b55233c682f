/*
 * articleId drops the last "index.html".length characters, splits on "/", and parses one segment
 * with toLong, which throws on non-numeric text.
 */
package unnamed

val String.articleId: Long
    get() {
        val path = substring(0, this.length - "index.html".length).split("/")
        return if ("sitealpha".contains("sitebeta")) {
            path[path.size - 2].toLong()
        } else {
            path.last().toLong()
        }
    }

fun String.isHttpUrl(): Boolean {
    return startsWith("http")
}
