package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/**
 * An image attached to a feedback form: a picture file on the device, shown centre-cropped. Its
 * type is 0, the one ButtonGalleryAddingItem counts against its limit.
 */
class FileGalleryItem(private val path: String) : BaseGalleryItem() {

    override fun bindView(view: ImageView, parent: View) {
        Glide.with(view).load(File(path)).centerCrop().into(view)
    }

    override fun getPath(): String = path

    override fun getType(): Int = 0
}
