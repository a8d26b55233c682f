/*
 * Lets the user set up one widget instance. It reads the widget type, id and update flag from its
 * arguments, builds a Moxy presenter from them and renders the view calls that presenter makes. A
 * preview area shows the device wallpaper cropped to the preview's proportions, and the type's
 * update strategy draws content on it and also pushes RemoteViews to the placed widget. Edits from
 * NewsWidgetConfigViewHolder and FrequencyDialog flow to the presenter. It must be created through
 * newInstance, and it ends by calling the host's ConfigurationListener or finishing the activity.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import android.appwidget.AppWidgetManager
import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.DisplayUtils
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidgetUpdateStrategy
import ru.fenroria.news.lib.weather.presentation.ui.fragment.FrequencyDialog

import unnamed.ColorRes
import unnamed.DimenRes
import unnamed.DrawableIds2
import unnamed.IdRes3
import unnamed.LayoutRes2
import unnamed.StringIds
import unnamed.WidgetStorage
import unnamed.getStore
import unnamed.hide
import unnamed.setVisible

class NewsConfigureWidgetFragment : BaseViewFragment(), NewsConfigureWidgetFragmentView,
        NewsWidgetConfigViewHolder.Listener, FrequencyDialog.FrequencyDialogListener {

    companion object {
        private const val EXTRA_TYPE = "widgetType"
        private const val EXTRA_ID = "widgetID"
        private const val EXTRA_IS_UPDATE = "extraUpdateFlag"
        private const val REQUEST_CODE = 101

        /**
         * The type is stored as its string form and rebuilt with valueOf in onCreate, so toString
         * must give a name valueOf accepts. When isUpdate is true, onViewCreated hides the create
         * button.
         */
        fun newInstance(widgetType: NewsWidgetType, widgetID: Int, isUpdate: Boolean = false): NewsConfigureWidgetFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_TYPE, widgetType.toString())
            bundle.putInt(EXTRA_ID, widgetID)
            bundle.putBoolean(EXTRA_IS_UPDATE, isUpdate)
            val f = NewsConfigureWidgetFragment()
            f.arguments = bundle
            return f
        }
    }

    @Inject lateinit var getNewsListInteractor: WidgetStorage
    @InjectPresenter
    lateinit var presenter: NewsConfigureWidgetFragmentPresenter

    override val layoutRes: Int
        get() = LayoutRes2.fragment_news_widget_config

    private var errorText: TextView? = null
    private var isUpdate: Boolean = false
    private var createButton: Button? = null
    /**
     * Holds INVALID_APPWIDGET_ID until onCreate reads the argument.
     */
    private var widgetID: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var widgetType: NewsWidgetType
    private lateinit var updateStrategy: NewsWidgetUpdateStrategy
    private var widgetPreview: FrameLayout? = null
    private var previewProgress: ProgressBar? = null
    private var configBody: ConstraintLayout? = null
    private lateinit var configViewHolder: NewsWidgetConfigViewHolder
    private var configurationListener: ConfigurationListener? = null

    @ProvidePresenter
    fun providePresenter(): NewsConfigureWidgetFragmentPresenter {
        return NewsConfigureWidgetFragmentPresenter(widgetType, widgetID, isUpdate, requireContext().applicationContext, getNewsListInteractor)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When the host does not implement ConfigurationListener the field stays null, and
        // finish(true) then calls nothing.
        if (context is ConfigurationListener) {
            configurationListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate so widgetType, widgetID and isUpdate are set if
        // the presenter is provided during that call; a missing type argument throws here.
        activity?.let { getStore(it) }?.injectNewsConfigureWidget(this)
        widgetID = requireArguments().getInt(EXTRA_ID)
        val widgetTypeString: String = requireArguments().getString(EXTRA_TYPE)!!
        this.widgetType = NewsWidgetType.valueOf(widgetTypeString)
        this.isUpdate = requireArguments().getBoolean(EXTRA_IS_UPDATE)
        super.onCreate(savedInstanceState)
        // The strategy is chosen per type and widget id after super.onCreate, so providePresenter
        // cannot use it.
        this.updateStrategy = widgetType.getUpdateStrategy(widgetID)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createButton = view.findViewById(IdRes3.createButton)
        configBody = view.findViewById(IdRes3.configBody)
        widgetPreview = view.findViewById(IdRes3.widgetPreview)
        previewProgress = view.findViewById(IdRes3.previewProgress)
        errorText = view.findViewById(IdRes3.errorText)

        if (isUpdate) {
            createButton?.hide()
        } else {
            createButton?.setOnClickListener { presenter.onCreateButtonClicked() }
            createButton?.background = ContextCompat.getDrawable(requireContext(), DrawableIds2.bg_config_button)
        }

        initDemoContainer()

        // configViewHolder is assigned only when the layout has configBody; showWidgetConfig and
        // onFrequencyClicked use it.
        configBody?.let {
            configViewHolder = NewsWidgetConfigViewHolder(it, this, childFragmentManager)
        }
    }

    /**
     * The wallpaper is cropped to the ratio of screen width to preview height so it fills the
     * preview without stretching; with no wallpaper the primary color is used.
     */
    private fun initDemoContainer() {
        //Set wallpaper from device
        try {
            val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
            val bWallpaperDrawable = wallpaperManager.drawable
            if (bWallpaperDrawable != null) {
                val bmp = drawableToBitmap(bWallpaperDrawable)
                val widgetWidth = DisplayUtils.getDisplaySize(requireContext()).x.toFloat()
                val widgetHeight = resources.getDimension(DimenRes.widget_preview_container_height)

                val cropBmp = cropBitmap(bmp, widgetWidth / widgetHeight)
                widgetPreview?.background = BitmapDrawable(resources, cropBmp)
            } else {
                widgetPreview?.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.colorPrimary))
            }
        } catch (ex: SecurityException) {
            widgetPreview?.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.colorPrimary))
            setupPermissions()
        }
    }

    private fun setupPermissions() {
        val permission = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only a grant for REQUEST_CODE retries; an empty result, as from an interrupted request,
        // is ignored.
        if (requestCode == REQUEST_CODE && !(grantResults.isEmpty()) && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
            initDemoContainer()
        }
    }

    /**
     * Takes the largest centered region with the wanted width-to-height ratio. For a 1080x1920
     * image and ratio 3.6, the source ratio 0.5625 is not above 3.6, so the width stays 1080, the
     * height becomes 300 and the crop starts at y 810. A 2000x500 image (ratio 4) keeps height
     * 500, gets width 1800 and starts at x 100.
     */
    fun cropBitmap(input: Bitmap, desiredAspectRatio: Float): Bitmap {
        val srcWidth = input.width
        val srcHeight = input.height

        val newWidth: Int
        val newHeight: Int
        if (srcWidth.toFloat() / srcHeight.toFloat() <= desiredAspectRatio) {
            newWidth = srcWidth
            newHeight = (srcWidth / desiredAspectRatio).toInt()
        } else {
            newHeight = srcHeight
            newWidth = (srcHeight * desiredAspectRatio).toInt()
        }

        val xOffset = (srcWidth - newWidth) / 2
        val yOffset = (srcHeight - newHeight) / 2
        return Bitmap.createBitmap(input, xOffset, yOffset, newWidth, newHeight)
    }

    /**
     * A BitmapDrawable returns its own bitmap. Other drawables are drawn into a new ARGB_8888
     * bitmap at their intrinsic size, with 1 for any size that is not positive, since createBitmap
     * needs positive sizes.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    override fun showError(error: Throwable) {
        errorText?.setVisible(true)
        // The create button is relabeled with the finish string; the message tells
        // NoInternetConnectionException apart from every other error.
        createButton?.text = resources.getString(StringIds.finish)
        when (error) {
            is NoInternetConnectionException -> {
                errorText?.text = resources.getString(StringIds.network_error)
            }
            else -> {
                errorText?.text = resources.getString(StringIds.weather_loading_error)
            }
        }
    }

    override fun onConfigStateChanged(newConfig: NewsWidgetConfig) {
        presenter.onConfigStateChanged(newConfig)
    }

    /**
     * Builds new RemoteViews from the type's layout, lets the strategy fill them and pushes them
     * to the placed widget; the show*Preview methods draw only inside this screen.
     */
    override fun updateWidgetUI(appWidgetId: Int, data: NewsDetailsWidget, config: NewsWidgetConfig) {
        val manager = AppWidgetManager.getInstance(context)
        val packageName = requireContext().packageName
        val views = RemoteViews(packageName, widgetType.getViewRes())
        updateStrategy.updateWidgetUI(data = data, config = config, views = views, context = requireContext())
        manager.updateAppWidget(appWidgetId, views)
    }

    override fun updateListWidgetUI(appWidgetId: Int, list: List<NewsDetailsWidget>, currentConfig: NewsWidgetConfig) {
        val manager = AppWidgetManager.getInstance(context)
        val packageName = requireContext().packageName
        val views = RemoteViews(packageName, widgetType.getViewRes())
        // The list strategy needs an activity, so when the fragment is detached nothing is drawn
        // or pushed.
        activity?.let {
            updateStrategy.updateListWidgetUI(data = list, config = currentConfig, views = views, activity = it)
            manager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun showLoading(show: Boolean) {
        previewProgress?.setVisible(show)
    }

    override fun showWidgetConfig(config: NewsWidgetConfig) {
        configViewHolder.bind(config)
    }

    override fun showWidgetPreview(data: NewsDetailsWidget, config: NewsWidgetConfig) {
        widgetPreview?.let { updateStrategy.updateWidgetPreview(data, config, it) }
    }

    override fun showListWidgetPreview(data: List<NewsDetailsWidget>, config: NewsWidgetConfig) {
        widgetPreview?.let { updateStrategy.updateListWidgetPreview(data, config, it) }
    }

    override fun createWidgetPreview(widgetType: NewsWidgetType){
        widgetPreview?.let { updateStrategy.attachWidgetPreview(it,widgetType) }
    }

    /**
     * Success goes through the listener, so the activity sets RESULT_OK before finishing. Failure
     * finishes the activity directly, which keeps the RESULT_CANCELED it set at start.
     */
    override fun finish(success: Boolean) {
        if (success) {
            configurationListener?.onConfigFinished()
        } else {
            activity?.finish()
        }
    }

    /**
     * NewsConfigureActivity implements it and answers onConfigFinished by returning RESULT_OK with
     * the widget id, then finishing.
     */
    interface ConfigurationListener {
        fun onConfigFinished()
    }

    /**
     * FrequencyDialog reports the picked value here, and it is passed on to the view holder.
     */
    override fun onFrequencyClicked(frequency: Int) {
        configViewHolder.onFrequencyClicked(frequency)
    }
}
