package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Avatars and nick marks of users: the avatar placeholder for a gender, an avatar loaded over that
 * placeholder, and the confirmed-user mark after a nick.
 */
object GenderDrawables {

    fun getAvatarPlaceholder(gender: Gender): Int = when (gender) {
        Gender.MALE -> DrawableRes.avatar_male
        Gender.FEMALE -> DrawableRes.avatar_female
        else -> DrawableRes.avatar_unknown
    }

    /** The gender as the APIs write it ("male", "FEMALE", "м", "ж", ...); anything else is unknown. */
    private fun genderOf(sex: String): Gender {
        val value = sex.trim().lowercase()
        return when {
            value.startsWith("f") || value.startsWith("ж") -> Gender.FEMALE
            value.startsWith("m") || value.startsWith("м") -> Gender.MALE
            else -> Gender.UNKNOWN
        }
    }

    /** Loads the avatar cropped to a circle, showing the gender's placeholder until and unless it loads. */
    fun loadAvatar(url: String?, sex: String, imageView: ImageView) {
        val placeholder = getAvatarPlaceholder(genderOf(sex))
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(placeholder)
            return
        }
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions().circleCrop().placeholder(placeholder).error(placeholder))
            .into(imageView)
    }

    /** Marks the nick of a confirmed user with the confirmed icon after it. */
    fun setNickIcon(hasIcon: Boolean, textView: TextView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (hasIcon) DrawableRes.ic_confirmed else 0, 0)
    }

    fun setTrustedStyle(trusted: Boolean, textView: TextView) = setNickIcon(trusted, textView)

    fun applyGender(isMarked: Boolean, textView: TextView) = setNickIcon(isMarked, textView)
}
