package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The drawable drawn into a size x size bitmap. */
fun Drawable.toScaledBitmap(size: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(size.coerceAtLeast(1), size.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/** The location permission of the offers map. */
object PermissionHelper {
    fun hasLocationPermission(activity: Activity?): Boolean =
        activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Asks for it; the answer comes to the fragment's onRequestPermissionsResult with requestCode. */
    fun requestLocationPermission(fragment: Fragment, requestCode: Int, showRationale: Boolean) {
        fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
    }
}
