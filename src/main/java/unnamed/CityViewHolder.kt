/*
 * Holds one row of the found-cities list and writes the city's name into its title view on every
 * bind.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A found city: its name. */
class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(IdRes.cityTitle)

    fun bind(city: City) {
        title.text = city.name
    }
}
