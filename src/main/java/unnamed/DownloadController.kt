/*
 * Queues a file download with the system DownloadManager into the public Downloads folder, gated
 * on WRITE_EXTERNAL_STORAGE. If the permission is already granted, requestPermissions starts the
 * download at once. Otherwise it stores the arguments and passes the permission and request code
 * 101 to the caller's callback, which must make the request itself. The caller must then forward
 * the result to onRequestPermissionsResult, which replays the stored download when permission is
 * granted.
 */
package unnamed

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat

public class DownloadController(
  private val context: Context
) : PermissionRequester {
  companion object {
    private const val requestCode = 101
  }

  private val downloadManager: DownloadManager =
    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

  //запоминаю данные для работы после получения разрешения

  private var pendingUrl = ""
  private var pendingDescription = ""
  private var pendingFileName = ""

  /**
   * The caller's description becomes the notification title, while the notification description is
   * a fixed text. The notification stays after completion, and the id returned by enqueue is not
   * kept.
   */
  private fun startDownload(url: String, description: String, fileName: String) {
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri).apply {
      setTitle(description)
      setDescription("Загрузка")
      setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

      //сохрфняем файл в загрузочную дирекоорию
      setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    }
    downloadManager.enqueue(request)
  }

  override fun requestPermissions(
    url: String,
    description: String,
    fileName: String,
    permissionsCallback: PermissionRequester.PermissionCallback
  ) {
    //если разрешения не выданы, запросить их
    //url загрузки, описание файла, имяфайла
    if (ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      pendingUrl = url
      pendingDescription = description
      pendingFileName = fileName
      // The controller never asks the system itself; whoever requests the permission must pass
      // code 101 back for the replay to happen.
      permissionsCallback.onResult(
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        DownloadController.requestCode
      )
    } else startDownload(url, description, fileName)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Only the first grant result is read, because one permission is requested; an empty array
    // from a cancelled request, a denial, or another code does nothing.
    if (requestCode == DownloadController.requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // An empty url or file name means nothing was stored, for example a result arriving without
      // an earlier requestPermissions call; the description may be empty.
      if (pendingUrl.isNotEmpty() && pendingFileName.isNotEmpty()) startDownload(
        pendingUrl,
        pendingDescription,
        pendingFileName
      )
    }
  }
}
