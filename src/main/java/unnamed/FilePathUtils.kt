/*
 * Resolves a content or file Uri to a filesystem path where possible, and measures folder sizes.
 * getPath chooses a branch by Uri kind: document Uris from the external storage, downloads and
 * media providers are decoded from their document id, other content Uris are queried through
 * getDataColumn, and file Uris return their path; anything unmatched returns null. getFolderSize
 * walks a directory tree recursively and adds up file lengths.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

import java.io.File

fun getPath(context: Context, uri: Uri): String? {
    // DocumentProvider
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
        // ExternalStorageProvider
        if (isExternalStorageDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // A docId such as "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg", which
            // gives the external storage directory plus "/DCIM/a.jpg"; other volumes fall through
            // to null.
            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if ("primary".equals(split[0], ignoreCase = true)) {
                return "${Environment.getExternalStorageDirectory()}/${split[1]}"
            }
        } else if (isDownloadsDocument(uri)) {

            val id = DocumentsContract.getDocumentId(uri)
            // A non-numeric id returns null instead of failing in withAppendedId.
            val numericId = id.toLongOrNull() ?: return null
            val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), numericId)

            return getDataColumn(context, contentUri, null, null)
        } else if (isMediaDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // For "image:42" the type is "image" and 42 is matched against the _id column; types
            // other than image, video or audio return null.
            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = split[0]
            var contentUri: Uri? = null
            when (type) {
                "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            val selection = "_id=?"
            val selectionArgs = arrayOf<String>(split[1])
            if (contentUri == null) return null
            return getDataColumn(context, contentUri, selection, selectionArgs)
        }
    } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {

        // For Google Photos content Uris the last path segment is returned as it is, without a
        // query.
        return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(context, uri, null, null)

    } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
        return uri.path
    }

    return null
}

fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
}

fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}

/**
 * @param uri The Uri to check.
 * @return Whether the Uri authority is Google Photos.
 */
fun isGooglePhotosUri(uri: Uri): Boolean {
    return "com.google.android.apps.photos.content" == uri.authority
}

/**
 * Returns the _data column of the first matching row, or null when the cursor is null or empty;
 * the cursor is closed in every case.
 */
fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val index = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(index)
        }
    } finally {
        cursor?.close()
    }
    return null
}

fun getFolderSize(folder: File): Long {
    // A path that cannot be listed, such as a plain file, counts as 0.
    val file = folder.listFiles() ?: return 0L
    var dirSize = 0L
    for (f in file) {
        val newSize: Long = if (f.isFile) {
            f.length()
        } else {
            // Subdirectories are summed recursively, so files of 10 and 20 bytes in nested folders
            // total 30.
            getFolderSize(f)
        }
        dirSize += newSize
    }
    return dirSize
}
