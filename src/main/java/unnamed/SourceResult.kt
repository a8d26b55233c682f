/*
 * Pairs a loaded source stream with its optional MIME type and data source.
 */
package unnamed

data class SourceResult(
    val source: SourceStream,
    val mimeType: String?,
    val dataSource: DataSource2
) : LoaderResult()
