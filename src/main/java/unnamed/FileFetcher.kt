/*
 * Opens a file as a buffered stream for Coil, takes its MIME type from the file extension, and
 * marks the result as coming from disk.
 */
package unnamed

import android.webkit.MimeTypeMap
import coil.bitmap.BitmapPool
import coil.decode.DataSource
import coil.decode.Options
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.size.Size

import java.io.File

import okio.buffer
import okio.source

/** A [Fetcher] that fetches [File] data. */
public class FileFetcher(private val addLastModifiedToKey: Boolean) : Fetcher<File> {

    public override suspend fun fetch(
        pool: BitmapPool,
        data: File,
        size: Size,
        options: Options
    ): FetchResult {
        val source = data.source().buffer()
        return SourceResult(
            source = source,
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(data.extension),
            dataSource = DataSource.DISK,
        )
    }

    override fun handles(data: File): Boolean = super.handles(data)

    override fun key(data: File): String {
        // With addLastModifiedToKey set, editing the file changes its key. For example, /a.png
        // modified at 1000 becomes /a.png:1000, so older cache entries no longer match.
        return if (addLastModifiedToKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
