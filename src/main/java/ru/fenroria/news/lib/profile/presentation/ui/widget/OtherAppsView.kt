/*
 * Preference row that fills its layout with one clickable entry per default app link. Binding
 * inflates the entries into the row's root view once. Each click either opens the link through an
 * ACTION_VIEW intent or shows the link text as a toast, and then records an analytics event with
 * the entry's title.
 */
package ru.fenroria.news.lib.profile.presentation.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import unnamed.AnalyticsTrackers
import unnamed.AppLink
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.OtherAppClickEvent
import unnamed.ProfileFieldsFactory
import unnamed.ToastUtils

class OtherAppsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Preference(context, attrs, defStyle) {
    init {
        this.layoutResource = LayoutResources.view_other_app
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val holderView = holder.itemView as ViewGroup

        // Rows are rebound, so an existing child means the entries were already added, and
        // returning here avoids adding them twice.
        if (holderView.childCount > 0) {
            return
        }

        val items = ProfileFieldsFactory.getDefaultFields()
        val inflater = LayoutInflater.from(context)

        for (item in items) {
            // With a null parent, the entry's root layout attributes are dropped, and addView
            // gives it default layout params.
            val view = inflater.inflate(LayoutResources.view_app_link, null, false)

            view.findViewById<ImageView>(IdResources.linkIcon)
                .setImageDrawable(ContextCompat.getDrawable(context, item.iconId))
            view.findViewById<TextView>(IdResources.linkTitle)
                .setText(item.titleId)

            view.setOnClickListener {
                if (item.isWebLink) {
                    openAppLink(item)
                } else {
                    ToastUtils.show(context, item.link)
                }
                // This runs for both branches, and despite its name it only sends an
                // OtherAppClickEvent with the localized title.
                showMessage(context.resources.getString(item.titleId))
            }

            holderView.addView(view)
        }

    }

    private fun openAppLink(item: AppLink) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.link))
        context.startActivity(intent)
    }

    private fun showMessage(title: String) {
        AnalyticsTrackers.trackEvent(
            OtherAppClickEvent(title)
        )
    }
}
