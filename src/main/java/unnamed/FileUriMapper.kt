/*
 * Accepts a Uri only when its scheme is "file" and the result of c on it is neither null nor
 * "android_asset", then converts it with toFile().
 */
package unnamed

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

class FileUriMapper : wc<Uri, File> {

    override fun a(data: Uri): Boolean = data.scheme == "file" && coil.util.e.c(data).let { it != null && it != "android_asset" }

    override fun b(data: Uri): File = data.toFile()
}
