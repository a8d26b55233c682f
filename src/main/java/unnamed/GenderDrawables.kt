package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

@DrawableRes
fun avatarRes(sex: Gender): Int {
    return when (sex) {
        Gender.MALE -> R.drawable.avatar_male
        Gender.FEMALE -> R.drawable.avatar_female
        Gender.UNKNOWN -> R.drawable.avatar_unknown
    }
}

private fun ImageView.loadAvatarRes(@DrawableRes id: Int) {
    ImageLoaderHolder.obtain(context).enqueue(coil.request.ImageRequest.Builder(context).data(id).target(this).apply {
        // Local drawables are fit-scaled; URL images keep default scaling; both are cropped to a
        // circle.
        scale(ImageFitMode.FIT)
        transformations(CircleCropTransformation())
    }.build())
}

private fun ImageView.loadAvatarUrl(url: String?) {
    ImageLoaderHolder.obtain(context).enqueue(coil.request.ImageRequest.Builder(context).data(url).target(this).apply {
        transformations(CircleCropTransformation())
    }.build())
}

fun loadAvatar(url: String?, sex: String, imageView: ImageView) {
    // A null or empty URL falls back to a drawable chosen by gender.
    if (url.isNullOrEmpty()) {
        imageView.loadAvatarRes(avatarRes(sex.toGender()))
    } else {
        imageView.loadAvatarUrl(url)
    }
}

fun setConfirmedIcon(confirmed: Boolean, name: TextView) {
    // Zero ids clear start, top and bottom; the end icon is cleared too when not confirmed.
    name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (confirmed) R.drawable.ic_confirmed else 0, 0)
}
