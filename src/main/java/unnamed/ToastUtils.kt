/*
 * Shows short toasts, opens the system share chooser for text, links and image files, and launches
 * another app or its store page. Every started intent carries FLAG_ACTIVITY_NEW_TASK, so a
 * non-activity Context such as the application context can start it.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import ru.fenroria.news.lib.core.CoreApp
import java.io.File

/**
 * Toasts, share intents and store/app launches.
 */
object ToastUtils {

    fun show(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        startChooser(context, intent)
    }

    /**
     * A link is shared as plain text, with the URL in EXTRA_TEXT.
     */
    fun shareLink(context: Context, url: String) = shareText(context, url)

    /** Shares an image file through the app's FileProvider. */
    fun shareFile(context: Context, file: File) {
        // The authority comes from a string resource in the app config, and this cast fails if the
        // application context is not a CoreApp. getUriForFile throws IllegalArgumentException for
        // a file outside the provider's configured paths.
        val authority = context.getString((context.applicationContext as CoreApp).appConfig.fileProviderAuthorityRes)
        val uri = FileProvider.getUriForFile(context, authority, file)
        // The read grant lets the chosen app open the content URI without needing file access of
        // its own.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startChooser(context, intent)
    }

    /** Starts the installed app with this package name, or opens its store page. */
    fun openApplication(context: Context, appId: String) {
        // This is null when no app with this package name is installed or it has no launcher
        // activity, and then the store page opens instead.
        val launch = context.packageManager.getLaunchIntentForPackage(appId)
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            openAppInMarket(context, appId)
        }
    }

    fun openAppInMarket(context: Context, appId: String) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app handles the market scheme, the same details page opens as a web URL.
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private fun startChooser(context: Context, intent: Intent) {
        // A null title gives the chooser its default title.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * These top-level forms forward to ToastUtils.shareFile.
 */
fun shareFile(context: Context, file: File) = ToastUtils.shareFile(context, file)

@JvmName("shareContextFile")
fun Context.shareFile(file: File) = ToastUtils.shareFile(this, file)
