/*
 * Supplies the rows of a collection app widget. onGetViewFactory reads the "widgetConfig" extra
 * and builds a ListRemoteViewsFactory on the application context. The factory fills its item list
 * in onCreate from a serialized list in the intent, replaces it in onDataSetChanged with the
 * result of newsInteractor.getDetailsWidgets(config), and builds each row in getViewAt as
 * RemoteViews. The photo is loaded synchronously through Glide before the row is returned. Each
 * row gets a fill-in intent that carries the item id under EXTRA_ITEM, and onDestroy empties the
 * list.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.view

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget

import unnamed.DateImageUtils
import unnamed.R
import unnamed.WeatherComponent

class NewsListWidgetService4x3 : RemoteViewsService() {

    internal class ListRemoteViewsFactory(
        val context: Context,
        val intent: Intent,
        val config: String
    ) : RemoteViewsFactory {
        /**
         * Shared by onCreate, onDataSetChanged, getViewAt and getCount; every row is read from it
         * by position.
         */
        private val mWidgetItems: MutableList<NewsDetailsWidget> = ArrayList()
        val layout: Int = R.layout.item_app_widget
        private val mAppWidgetId: Int = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )

        /**
         * submit().get() blocks the calling thread until the Glide request ends, so the bitmap is
         * already in views when getViewAt returns them. onResourceReady returns true after writing
         * the bitmap, which marks the result as handled by the listener. An exception thrown from
         * get() reaches the catch block in getViewAt, which hides the photo.
         */
        private fun setRemoveViewImage(context: Context, views: RemoteViews, imageUrl: String?) {
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        views.setImageViewBitmap(R.id.appwidgetPhoto, resource)
                        return true
                    }
                })
                .submit()
                .get()

        }

        override fun getCount(): Int {
            // The count comes from mWidgetItems, so it follows every reload.
            return mWidgetItems.size
        }

        /**
         * A fresh RemoteViews is built on each call. getOrNull makes a position past the end of
         * the list, for example after a reload shrank it, produce an empty title, no photo, hidden
         * counts and id 0 instead of throwing.
         */
        override fun getViewAt(position: Int): RemoteViews {
            val views = RemoteViews(context.packageName, layout)
            views.setTextViewText(
                R.id.appwidgetTitle,
                mWidgetItems.getOrNull(position)?.title?.trim() ?: ""
            )

            try {
                if (mWidgetItems.getOrNull(position)?.imageUrl.isNullOrEmpty()) {
                    views.setViewVisibility(
                        R.id.appwidgetPhoto,
                        View.GONE
                    )
                } else {
                    // The width limit is fixed at 200 here, while NewsListAdapter uses the screen
                    // width.
                    val url =
                        DateImageUtils.getResizedUrl(
                            PageRequest(
                                url = mWidgetItems.getOrNull(position)?.imageUrl ?: "",
                                limit = 200
                            )
                        )
                    // Both URL resizing and the blocking load happen inside the try, so any
                    // failure in either ends with the photo hidden.
                    setRemoveViewImage(
                      context,
                      views,
                      url
                    )
                    views.setViewVisibility(
                        R.id.appwidgetPhoto,
                        View.VISIBLE
                    )
                }
            } catch (e: Exception) {
                views.setViewVisibility(
                    R.id.appwidgetPhoto,
                    View.GONE
                )
            }

            // Missing items count as 0, which hides both count groups below.
            val viewsCount = mWidgetItems.getOrNull(position)?.viewsCount ?: 0
            val commentsCount = mWidgetItems.getOrNull(position)?.commentsCount ?: 0
            // Same rule as NewsListAdapter: only a nonzero count shows both the icon and the
            // number.
            viewsCount.toString().run {
                if (isNotEmpty() && this != "0") {
                    views.setViewVisibility(
                        R.id.appwidgetImageViews,
                        View.VISIBLE
                    )
                    views.setViewVisibility(
                        R.id.appwidgetViews,
                        View.VISIBLE
                    )
                } else {
                    views.setViewVisibility(
                        R.id.appwidgetImageViews,
                        View.GONE
                    )
                    views.setViewVisibility(
                        R.id.appwidgetViews,
                        View.GONE
                    )
                }
            }

            commentsCount.toString().run {
                if (isNotEmpty() && this != "0") {
                    views.setViewVisibility(
                        R.id.appwidgetImageComments,
                        View.VISIBLE
                    )
                    views.setViewVisibility(
                        R.id.appwidgetComments,
                        View.VISIBLE
                    )
                } else {
                    views.setViewVisibility(
                        R.id.appwidgetImageComments,
                        View.GONE
                    )
                    views.setViewVisibility(
                        R.id.appwidgetComments,
                        View.GONE
                    )
                }
            }

            // The texts are set even when hidden, so a hidden view holds "0".
            views.setTextViewText(
                R.id.appwidgetViews,
                viewsCount.toString()
            )
            views.setTextViewText(
                R.id.appwidgetComments,
                commentsCount.toString()
            )

            // A missing item yields id 0 in the extras.
            val extras = Bundle()
            extras.putLong(
                EXTRA_ITEM,
                mWidgetItems.getOrNull(position)?.id ?: 0
            )
            val fillInIntent = Intent()
            fillInIntent.putExtras(extras)

            // Make it possible to distinguish the individual on-click
            // action of a given item
            views.setOnClickFillInIntent(
                R.id.widgetItem,
                fillInIntent
            )

            // Each row is held back by 500 ms on the calling thread; an interruption is only
            // printed and the row is still returned.
            try {
                Thread.sleep(500)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return views
        }

        override fun getLoadingView(): RemoteViews? {
            // Returning null leaves the system to show its default loading row.
            return null
        }

        override fun getViewTypeCount(): Int {
            // Every row uses the single layout item_app_widget.
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            // Ids are positions, as getItemId shows.
            return true
        }


        override fun onCreate() {
            // Seeds the list from the serialized "list_news_widget" entry, so rows exist before
            // the first onDataSetChanged.
            val bundle: Bundle? = intent.getBundleExtra("bundle_item")
            val list = bundle?.getSerializable("list_news_widget") as List<NewsDetailsWidget>
            mWidgetItems.addAll(list)
        }

        /**
         * The fetch runs synchronously with this widget's config. The list is cleared only after
         * the fetch returns, so a failed fetch keeps the previous rows.
         */
        override fun onDataSetChanged() {
            try {
                val urlList = (((context.getApplicationContext() as CoreApp)
                    .weatherComponent as WeatherComponent).newsInteractor.getDetailsWidgets(config))
                mWidgetItems.clear()
                mWidgetItems.addAll(urlList)
            } catch (ignored: Exception) {
            }
        }

        override fun onDestroy() {
            mWidgetItems.clear()
        }

        companion object {
            /**
             * Key under which getViewAt stores the news id in each fill-in intent.
             */
            const val EXTRA_ITEM: String = "extra widget news id"
        }
    }

    /**
     * A missing "widgetConfig" extra becomes "", and each call creates a new factory bound to the
     * application context.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory? {
        val config = intent.getStringExtra("widgetConfig") ?: ""
        return ListRemoteViewsFactory(this.applicationContext, intent, config)

    }
}
