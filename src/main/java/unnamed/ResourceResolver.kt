package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper

class ResourceResolver(private val context: Context) : Mapper<Int, Uri> {

    /**
     * Any id the app's resources cannot name counts as missing, since NotFoundException is caught
     * here.
     */
    override fun handles(id: Int): Boolean =
            try {
                context.resources.getResourceEntryName(id) != null
            } catch (e: Resources.NotFoundException) {
                false
            }

    override fun map(id: Int): Uri =
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$id")
}
