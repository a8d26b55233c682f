package unnamed

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/** Shows a short toast with this text from a list row. */
fun RecyclerView.ViewHolder.toast(textRes: Int) {
    Toast.makeText(itemView.context, textRes, Toast.LENGTH_SHORT).show()
}
