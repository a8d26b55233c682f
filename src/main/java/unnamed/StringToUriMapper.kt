/*
 * Converts a string to a Uri using Uri.parse.
 */
package unnamed

import android.net.Uri

class StringToUriMapper : Mapper<String, Uri> {

    override fun map(data: String): Uri {
        return Uri.parse(data);
    }

}
