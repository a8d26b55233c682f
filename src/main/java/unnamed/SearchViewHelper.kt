package unnamed

import android.widget.ImageView
import androidx.appcompat.widget.SearchView

/** Sets a toolbar SearchView up for the city search: it fills the toolbar and shows no search icon. */
object SearchViewHelper {
    fun setup(searchView: SearchView) {
        searchView.maxWidth = Int.MAX_VALUE
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.setImageDrawable(null)
    }
}
