/*
 * Gets a photo or video for the caller from a Fragment, either by camera capture into a new file
 * in a public album folder or through the system content picker. pickPhoto first makes sure
 * WRITE_EXTERNAL_STORAGE is granted, requesting it under code 5 (video uses 6). With a camera and
 * mounted storage it then offers a camera or gallery chooser; otherwise it opens the picker
 * directly. The fragment must forward permission results to onRequestPermissionsResult, camera
 * results to onPhotoResult and picked Uris to onUriReceived. currentPath holds the capture file
 * between launch and result, and saveState/restoreState carry it across recreation. Paths go to
 * the TextListener, and errors go to the ProgressListener or a Toast.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.CoreStrings

public class PhotoPicker(private val fragment: Fragment) {

  /**
   * Only the capture path is saved; a null or empty path leaves the Bundle empty.
   */
  public fun saveState(): Bundle {
    return Bundle().also {
      if (!currentPath.isNullOrEmpty()) it.putString("current_path", currentPath)
    }
  }

  public fun restoreState(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) return

    // A missing key sets currentPath to null and overwrites any existing value.
    currentPath = savedInstanceState.getString("current_path")
  }

  public fun pickPhoto() {
    if (!hasStoragePermission()) {
      // Code 5 routes the permission result back into pickPhoto, so the whole flow runs again from
      // the top once the permission is granted.
      requestStoragePermission(5)
    } else if (hasCamera() && isStorageMounted()) {
      val videoTitle = getContext()?.getString(CoreStrings.choose_photo)

      // A detached fragment has no context, so nothing is shown.
      if (videoTitle != null)
        showChooserDialog(
          MediaStore.ACTION_IMAGE_CAPTURE,
          2,
          IMAGE_MIME,
          1,
          videoTitle
        )
    } else {
      // Without a camera or mounted storage the gallery picker opens directly, with request code
      // 1.
      pickFile(IMAGE_MIME, 1)
    }
  }

  public fun onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
  ) {
    // Continues only for an expected code with exactly one result, and only if that result is
    // granted. For example, code 5 with [GRANTED] reruns pickPhoto, while code 5 with [DENIED] or
    // with an empty array from a cancelled request is ignored.
    if (!(requestCode == 6
          || requestCode == 5
          || pendingRequestCode == requestCode)
      || grantResults.size != 1
      || grantResults[0] != PackageManager.PERMISSION_GRANTED
    ) {
      return
    }

    // 5 and 6 are the storage permission requests made for photo and video picking
    when (requestCode) {
      5 -> pickPhoto()
      6 -> pickVideo()
      else -> {
        // For any other accepted code, the one-shot dismiss listener is notified and cleared, and
        // pendingRequestCode returns to -1.
        if (dismissListener != null) {
          (dismissListener as DismissListener).onDismiss()
          dismissListener = null
        }
        pendingRequestCode = -1
      }
    }
  }

  /**
   * Traced cases: true with a receiver sends the path and scans the file. True without a receiver
   * falls into the delete branch. False with a path deletes the file from createTempFile and scans
   * only if the delete returned true.
   */
  public fun onPhotoResult(resultCode: Boolean) {
    var toScan = resultCode
    val receiver = photoReceiver
    val path = currentPath

    if (resultCode && receiver != null) {
      path?.let { receiver.onText(it) }
    } else if (path != null) {
      toScan = File(path).delete()
    }

    if (toScan) scanMediaFile()
  }

  /**
   * Reached only from onRequestPermissionsResult with code 6, which it also uses for its own
   * permission request; capture uses code 4 and picking uses code 3.
   */
  private fun pickVideo() {
    if (!hasStoragePermission()) {
      requestStoragePermission(6)
    } else if (hasCamera() && isStorageMounted()) {
      val videoTitle = getContext()?.getString(CoreStrings.choose_video)

      if (videoTitle != null)
        showChooserDialog(
          MediaStore.ACTION_VIDEO_CAPTURE,
          4,
          VIDEO_MIME,
          3,
          videoTitle
        )
    } else {
      pickFile("video/*", 3)
    }
  }

  @SuppressLint("QueryPermissionsNeeded")
  private fun isIntentResolvable(context: Context, action: String): Boolean {
    return true
  }

  /**
   * Sends the capture file's Uri to the media scanner; does nothing without a path or a context.
   */
  private fun scanMediaFile() {
    val path = currentPath ?: return
    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    val file = File(path)
    val uri = Uri.fromFile(file)

    intent.data = uri
    getContext()?.sendBroadcast(intent)
  }

  @Suppress("SameParameterValue")
  private fun showChooserDialog(
    takeActionCapture: String,
    actionCaptureRequestCode: Int,
    itemsMimeType: String,
    itemsRequestCode: Int,
    videoTitle: CharSequence
  ) {
    // Item 0 is the camera and item 1 the gallery; the request codes passed in keep the image and
    // video results apart in the fragment.
    getContext()?.also { ctx ->
      val items = arrayOf(ctx.getString(CoreStrings.from_camera), ctx.getString(CoreStrings.from_gallery))
      val adapter = ArrayAdapter(ctx, dialogItemLayout, items)
      val builder = AlertDialog.Builder(ctx)
      builder.setTitle(videoTitle)
      builder.setAdapter(adapter) { _, which ->
        when (which) {
          0 -> { // Use the camera
            takePhoto(takeActionCapture, actionCaptureRequestCode)
          }
          1 -> { // Pick from gallery
            pickFile(itemsMimeType, itemsRequestCode)
          }
        }
      }
      builder.setCancelable(true)
      val dialog = builder.create()
      dialog.setCanceledOnTouchOutside(true)
      dialog.show()
    }
  }

  private fun hasCamera(): Boolean {
    return getContext()?.run {
      applicationContext.packageManager
        .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    } ?: false
  }

  private fun takePhoto(action: String, requestCode: Int) {
    try {
      val ctx = getContext()

      if (ctx != null) {
        if (isIntentResolvable(ctx, action)) {
          val intent = Intent(action)
          // Video and image captures both get a temp file, with their own prefix, extension and
          // public folder; any other action returns before launching.
          val file = when (action) {
            MediaStore.ACTION_VIDEO_CAPTURE -> createImageFile("VID_", ".mp4", Environment.DIRECTORY_MOVIES)
            MediaStore.ACTION_IMAGE_CAPTURE -> createImageFile("IMG_", ".jpg", Environment.DIRECTORY_PICTURES)
            else -> return
          }

          // Stored before launch so that onPhotoResult and saveState can find the file after the
          // camera returns.
          currentPath = file.absolutePath

          // From API 24 the camera gets a FileProvider content Uri, whose authority comes from the
          // CoreApp config resource; older versions get a plain file Uri.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val config = (ctx.applicationContext as CoreApp).appConfig
            val authorityRes = config.fileProviderAuthorityRes
            intent.putExtra(
              MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                ctx,
                ctx.resources.getString(authorityRes),
                file
              )
            )
          } else {
            @Suppress("DEPRECATION")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
          }

          startIntent(intent, requestCode)
        } else {
          showError(CoreStrings.camera_request_failed)
        }
      } else {
        showError(CoreStrings.camera_request_failed)
      }
    } catch (e: Exception) {
      // Any failure, including an IOException from getAlbumDir or a FileProvider rejection, is
      // reported as camera_request_failed.
      showError(CoreStrings.camera_request_failed)
    }
  }

  private fun createImageFile(prefix: String, suffix: String, dir: String): File {
    // Second-resolution timestamp in the US locale, so the digits stay ASCII; createTempFile adds
    // random characters, so two captures in one second still get distinct names.
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

    return File.createTempFile(
      prefix + timeStamp, /* prefix */
      suffix, /* suffix */
      getAlbumDir(dir) /* directory */
    )
  }

  private fun getAlbumDir(dir: String): File {
    val storageDir = File(Environment.getExternalStoragePublicDirectory(dir), "/$albumDirName")

    // The exists check comes first because mkdirs returns false for a folder that is already
    // there.
    if (!storageDir.exists() && !storageDir.mkdirs()) {
      throw IOException("Exception during create \'" + albumDirName + "\' directory")
    }

    return storageDir
  }

  private fun isStorageMounted(): Boolean {
    return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
  }

  private fun hasStoragePermission(): Boolean {
    return getContext()?.run {
      ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      ) == PackageManager.PERMISSION_GRANTED
    } ?: false
  }

  private fun pickFile(mimeType: String, requestFile: Int) {
    // Asks for openable content of the given MIME type with multiple selection allowed; the result
    // returns under requestFile.
    val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
    fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
    fileIntent.type = mimeType
    fileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    startIntent(fileIntent, requestFile)
  }

  /*
    *  When a rationale should be shown, first ask the user in a dialog. Only then show system dialog with permission question.
    */
  private fun requestStoragePermission(requestFile: Int) {
    // The rationale dialog has only a positive button, so closing it cancels without any system
    // request.
    if (shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      getContext()?.let {
        AlertDialog.Builder(it)
          .setTitle(CoreStrings.perm_denied)
          .setMessage(CoreStrings.perm_storage_external_rationale)
          .setPositiveButton(CoreStrings.change) { _, _ ->
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestFile)
          }
          .create()
          .show()
      }
    } else {
      // When no rationale is due, as on the first request or after the user chose not to be asked
      // again, the system dialog is requested directly.
      requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestFile)
    }
  }

  private fun getContext(): Context? = fragment.context

  private fun startIntent(intent: Intent, requestCode: Int) {
    fragment.startActivityForResult(intent, requestCode)
  }

  /**
   * The string resource id goes to the handler's onProgress when one is set, and otherwise to a
   * long Toast.
   */
  private fun showError(message: Int) {
    val handler = errorHandler
    if (handler != null) {
      handler.onProgress(message)
    } else {
      Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show()
    }
  }

  public fun setPhotoReceiver(recepient: TextListener) {
    photoReceiver = recepient
  }

  public fun onUriReceived(uri: Uri) {
    getContext()?.let {
      // The string from getPath is parsed again as a Uri and only its path part reaches the
      // receiver; an empty result or a detached fragment delivers nothing.
      val filePath = getPath(it, uri)
      if (!filePath.isNullOrEmpty()) {
        uriToPath(filePath)?.let { photoReceiver?.onText(it) }
      }
    }
  }

  private fun uriToPath(uri: String?): String? {
    return uri?.let { Uri.parse(it).path }
  }

  private fun requestPermissions(permissions: Array<String>, requestCode: Int) {
    fragment.requestPermissions(permissions, requestCode)
  }

  private fun shouldShowRationale(showRationale: String): Boolean {
    return fragment.shouldShowRequestPermissionRationale(showRationale)
  }

  public fun setErrorHandler(errorHandler: ProgressListener) {
    this.errorHandler = errorHandler
  }

  public fun setDialogItemLayout(@LayoutRes dialogItemLayout: Int) {
    this.dialogItemLayout = dialogItemLayout
  }

  /**
   * Receives paths from both camera capture and picked content.
   */
  private var photoReceiver: TextListener? = null
  private var errorHandler: ProgressListener? = null
  private var dismissListener: DismissListener? = null
  private var currentPath: String? = null
  private var pendingRequestCode = -1
  /**
   * Subfolder created under Pictures or Movies for captured files.
   */
  private var albumDirName = "feedback_gallery"
  /**
   * ArrayAdapter with only a resource id needs a layout whose root is a TextView, as the platform
   * default is.
   */
  private var dialogItemLayout: Int = android.R.layout.select_dialog_item

  public interface DismissListener {
    public fun onDismiss()
  }

  companion object {
    private const val IMAGE_MIME = "image/*"
    private const val VIDEO_MIME = "video/*"
  }
}
