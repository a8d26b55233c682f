/*
 * Dialog fragment that asks the user to move to one of two regional apps, chosen by the region
 * number stored in its arguments. onCreateView picks the image, title and button action for that
 * region. The close icon on the toolbar dismisses the dialog. Tapping the button clears a stored
 * flag in shared preferences and then opens the selected app. Instances come from the factory,
 * which sets the region as a fragment argument.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import unnamed.DrawableResources
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.StringResources
import unnamed.ToastUtils

class MigrationDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar; a theme of 0 keeps the default dialog theme for this style.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(LayoutIds.dialog_migration, container, false)
        val imageView = rootView.findViewById<ImageView>(IdRes2.imageView)
        val titleView = rootView.findViewById<TextView>(IdRes2.appTitle)
        val button = rootView.findViewById<Button>(IdRes2.migrationButton)
        // Any region other than 24 falls back to the ngs55 app
        val action = when (arguments?.getInt("extra_region", 0)) {
            24 -> {
                // run pairs the title string with the drawable, and also attaches the matching
                // click handler, so the branch yields a title to image pair.
                ContextCompat.getDrawable(context!!, DrawableResources.ic_ngs24)
                    .run { getString(StringResources.ngs24) to this }
                    .also { button.setOnClickListener(::onNgs24Click) }
            }
            else -> {
                ContextCompat.getDrawable(context!!, DrawableResources.ic_ngs55)
                    .run { getString(StringResources.ngs55) to this }
                    .also { button.setOnClickListener(::onNgs55Click) }
            }
        }
        imageView.setImageDrawable(action.second)
        titleView.text = action.first

        setupToolbar(rootView)
        return rootView
    }

    private fun setupToolbar(dialogView: View) {
        val toolbar = dialogView.findViewById<Toolbar>(IdRes2.dialogToolbar)
        toolbar.setNavigationIcon(DrawableResources.ic_close_migration)
        toolbar.setNavigationOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onNgs24Click(view: View) {
        openApp("ru.fenroria.news.ngs24")
    }

    private fun onNgs55Click(view: View) {
        openApp("ru.fenroria.news.ngs55")
    }

    /**
     * Reads context with !!, so it only works while the fragment is attached.
     */
    private fun openApp(appId: String) {
        // Sets key_is_update_shown to false before launching the other app; apply writes the
        // change asynchronously.
        context!!.getSharedPreferences("ru.fenroria.news.preference", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("key_is_update_shown", false)
            .apply()
        ToastUtils.openApplication(context!!, appId)
    }

    companion object {
        @JvmField
        val factory = MigrationDialogFactory()
    }

    class MigrationDialogFactory {
        fun create(regionId: Int): MigrationDialog {
            // Storing the region in fragment arguments lets it survive the system recreating the
            // fragment.
            val args = Bundle().apply {
                putInt("extra_region", regionId)
            }
            return MigrationDialog().apply {
                arguments = args
            }
        }
    }
}
