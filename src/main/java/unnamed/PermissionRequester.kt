/*
 * Contract for starting a permission request with a rationale title, message and tag, and for
 * passing the system's result back in; results are reported through PermissionCallback.
 */
package unnamed

interface PermissionRequester {
  fun requestPermissions(
    rationaleTitle: String,
    rationaleMessage: String,
    tag: String,
    callback: PermissionCallback
  )

  fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  )

  interface PermissionCallback {
    fun onResult(permissions: Array<String>, requestCode: Int)
  }
}
