package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One tab of the bottom bar: its icon and its title. */
data class TabData(@DrawableRes val icon: Int, @StringRes val title: Int)
