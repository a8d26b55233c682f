/*
 * Holds stateless view helpers for the news screens. They cover a text selection menu that reports
 * the selected text with its surroundings, column width arithmetic, and comment count visibility.
 * They also cover low-profile system UI flags, an install-versus-update check, and Glide image
 * loading. The rest handle a remote-config action bar icon, read and favourite styling, and saving
 * a view snapshot as a JPEG in the cache directory. Several helpers come as an extension plus a
 * plain function, where the extension only forwards to the plain one.
 */
package ru.fenroria.news.lib.news.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import ru.fenroria.news.lib.core.CoreApp
import unnamed.BoolRes
import unnamed.DimenRes
import unnamed.DrawableResources
import unnamed.FrameListener
import unnamed.IdRes
import unnamed.MenuRes
import unnamed.NewsDetails2
import unnamed.gone
import unnamed.invisible
import com.bumptech.glide.request.target.Target
import unnamed.screenWidth
import unnamed.setVisible
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

fun setupSelectionMenu(textView: TextView, listener: FrameListener) {
    textView.customSelectionActionModeCallback = object : ActionMode.Callback {
        // Inflates the extra items into the menu and returns true so that the action mode is
        // created.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(MenuRes.selection_menu, menu)
            return true
        }

        // Returning false reports that the menu was not changed here.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                IdRes.errorInText -> {
                    // Splits the whole text at the selection and passes the three parts to the
                    // listener. For example, "abcdef" with selection 2..4 gives "cd", "ab" and
                    // "ef". Returning true marks the click as handled.
                    val selectionStart = textView.selectionStart
                    val selectionEnd = textView.selectionEnd
                    val fullText = textView.text.toString()

                    val selectedText =
                        fullText.substring(selectionStart, selectionEnd)
                    val beforeText = fullText.substring(0, selectionStart)
                    val afterText = fullText.substring(selectionEnd, fullText.length)
                    listener.onErrorInTextSelected(selectedText, beforeText, afterText)
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
        }
    }
}

/**
 * Tablets fit two columns across four margins, phones one column across three. A 1200 px tablet
 * screen with 16 px margins gives (1200 - 64) / 2 = 568 px; a 400 px phone screen gives 400 - 48 =
 * 352 px.
 */
fun columnWidth(context: Context): Int =
    if (context.resources.getBoolean(BoolRes.is_tablet))
        (screenWidth(context) - context.resources.getDimensionPixelSize(DimenRes.standard_margin) * 4) / 2
    else
        screenWidth(context) - context.resources.getDimensionPixelSize(DimenRes.standard_margin) * 3

fun getColumnWidth(context: Context): Int = columnWidth(context)

/**
 * JvmName is required because this extension and getColumnWidth(Context) above would otherwise
 * compile to the same static JVM signature.
 */
@JvmName("columnWidthOf")
fun Context.getColumnWidth(): Int = columnWidth(this)

/**
 * Forwards to the full function, leaving goneVisibility at its default of true.
 */
fun TextView.updateComments(commentsIcon: View, commentCount: Long, context: Context) =
    updateComments(this, commentsIcon, commentCount, context)

fun updateComments(
    comments: TextView,
    commentsIcon: View,
    commentCount: Long,
    context: Context,
    goneVisibility: Boolean = true
) {

    // Comments show only for a positive count when the app config enables them. The application
    // context must be a CoreApp, or the cast throws.
    val showComment =
        commentCount > 0 && (context.applicationContext as CoreApp).appConfig.commentsEnabled()

    // Only region 478 lets goneVisibility choose invisible, which keeps the layout space; other
    // regions always use gone.
    if ((context.applicationContext as CoreApp).appConfig.regionId() == 478) {
        if (showComment) {
            comments.setVisible(true)
            commentsIcon.setVisible(true)
        } else if (goneVisibility) {
            comments.gone()
            commentsIcon.gone()
        } else {
            comments.invisible()
            commentsIcon.invisible()
        }

    } else {
        if (showComment) {
            comments.setVisible(true)
            commentsIcon.setVisible(true)
        } else {
            comments.gone()
            commentsIcon.gone()
        }
    }
    // Text is written only when the count is shown, so a hidden view keeps its previous text.
    if (showComment) {
        comments.text = commentCount.toString()
    }
}

/**
 * OR sets the low-profile flag and keeps all other flags, so repeated calls have the same effect
 * as one.
 */
fun Activity.setLowProfileMode() {
    window!!
        .decorView
        .systemUiVisibility =
        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LOW_PROFILE
}

fun isAppNeverUpdated(context: Context): Boolean {
    try {
        // Equal first install and last update times mean the package was never updated. An unknown
        // package name is also reported as never updated.
        if (context.packageManager
                .getPackageInfo(context.packageName, 0)
                .firstInstallTime ==
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .lastUpdateTime
        ) {
            return true
        }
    } catch (e: PackageManager.NameNotFoundException) {
        return true
    }

    return false
}


fun ImageView.loadImage(url: String) {
    val request = Glide.with(this)
        .load(url)
        .apply(RequestOptions().dontTransform())
    request.into(this)
}

fun ImageView.loadImageWithCallback(url: String, onLoadingFinished: () -> Unit) {
    val request = Glide.with(this)
        .load(url)
        .apply(RequestOptions().dontTransform())
    // The callback runs on both success and failure. Returning false lets Glide still put the
    // image or error drawable into the view.
    request
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                drawable: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadingFinished()
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadingFinished()
                return false
            }
        })
        .into(this)
}

fun ActionBar.setNavBarLogo() {
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    setHomeAsUpIndicator(
        when (remoteConfig.getString("navbar_logo")) {
            "NavBarVaccine" -> DrawableResources.app_small_logo_vaccine
            else -> DrawableResources.app_small_logo_light
        }
    )
}

/**
 * JvmName avoids a clash with the four-argument setReadColor below, which compiles to the same JVM
 * signature.
 */
@JvmName("setReadColorOf")
fun TextView.setReadColor(newsDetails: NewsDetails2, unreadColor: Int, readColor: Int) =
    setReadColor(this, newsDetails, unreadColor, readColor)

fun setReadColor(textView: TextView, newsDetails: NewsDetails2, unreadColor: Int, readColor: Int) {
    // A positive last-visited time marks the item as read; zero or a negative time keeps the
    // unread colour.
    if (newsDetails.lastVisitedTimeStamp > 0) {
        textView.setTextColor(readColor)
    } else {
        textView.setTextColor(unreadColor)
    }
}

/**
 * XOR flips the flag on each call, so two calls restore the original state.
 */
fun Activity.toggleLowProfileMode() {
    window!!
        .decorView
        .systemUiVisibility =
        window.decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_LOW_PROFILE
}

/**
 * A null menu item is skipped by the safe calls.
 */
fun setFavoriteIcon(isFavorite: Boolean, item: MenuItem?) {
    if (isFavorite) {
        item?.setIcon(DrawableResources.ic_star_white_24dp)
    } else {
        item?.setIcon(DrawableResources.ic_star_border_white_24dp)
    }
}

/**
 * Snapshots the view's drawing cache into a fixed cache file at JPEG quality 100, overwriting any
 * earlier snapshot. Returns null when there is no cache or writing fails.
 */
fun saveViewAsJpeg(view: View): File? {
    view.isDrawingCacheEnabled = true
    view.buildDrawingCache()
    var file: File? = null
    view.drawingCache?.let {
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null

        try {
            val cacheFile = File(view.context.cacheDir, "testResult.JPEG")
            // Set before writing and cleared again if the write throws.
            file = cacheFile
            fos = FileOutputStream(cacheFile)
            bos = BufferedOutputStream(fos)
            it.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()

        } catch (e: Exception) {
            file = null
        } finally {
            // Closing the buffered stream also closes the file stream. Both run in finally whether
            // or not compression succeeded.
            bos?.close()
            fos?.close()
        }
    }
    // Caching is switched off again on every path, including when no cache bitmap was available.
    view.isDrawingCacheEnabled = false
    return file
}
