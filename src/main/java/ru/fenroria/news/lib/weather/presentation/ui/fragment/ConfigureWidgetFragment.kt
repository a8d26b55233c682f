/*
 * Drives the setup screen for a home-screen weather widget: it reads the widget id, type and
 * update flag from its arguments, gets the loaders injected, and hands all of them to a Moxy
 * presenter. The presenter calls back through the view methods to bind the config form, draw a
 * preview over the wallpaper, show errors, and push RemoteViews to AppWidgetManager. The form
 * binder reports edits back to the presenter through onConfigChanged. createPresenter reads fields
 * that onCreate assigns before calling super.onCreate, so that order must be kept.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.getScreenSize
import ru.fenroria.news.lib.weather.presentation.presenter.ConfigureWidgetFragmentPresenter
import ru.fenroria.news.lib.weather.presentation.ui.activity.WeatherSettingsActivity
import ru.fenroria.news.lib.weather.presentation.view.ConfigureWidgetFragmentView
import ru.fenroria.news.lib.weather.presentation.widget.WidgetConfigBinder
import unnamed.ColorIds
import unnamed.DimenRes
import unnamed.DrawableIds2
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.SaveWidgetDataInteractor
import unnamed.StringIds
import unnamed.WeatherInfo2 as WeatherInfo
import unnamed.WidgetConfig
import unnamed.WidgetRenderer
import unnamed.WidgetType
import unnamed.WidgetWeatherLoader
import unnamed.cropToAspect
import unnamed.getStore
import unnamed.hide
import unnamed.setVisible
import unnamed.toBitmap

class ConfigureWidgetFragment : BaseViewFragment(), ConfigureWidgetFragmentView,
    WidgetConfigBinder.Listener, FrequencyDialog.FrequencyDialogListener {

    /**
     * Stays 0 until onCreate reads the "widgetID" argument. It is then passed to the presenter and
     * to createViewModel.
     */
    private var widgetId: Int = 0
    private lateinit var widgetType: WidgetType
    /**
     * True when an existing widget is being edited. In that case the create button is hidden and
     * never gets a click listener.
     */
    private var updateFlag: Boolean = false
    private var configFinishedListener: ConfigFinishedListener? = null
    /**
     * One code, 101, is shared by the storage permission request and the settings activity launch.
     * onRequestPermissionsResult and onActivityResult both compare against it.
     */
    private val requestCode = 101
    /**
     * Assigned only in onViewCreated, and only when configBody is found. If showWidgetConfig or
     * onFrequencyClicked runs before that, it throws UninitializedPropertyAccessException.
     */
    private lateinit var configViewHolder: WidgetConfigBinder
    /**
     * Built at the end of onCreate from widgetType and widgetId. It does the preview drawing and
     * the RemoteViews filling.
     */
    private lateinit var updateStrategy: WidgetRenderer

    /**
     * Both interactors are set by the store injection at the start of onCreate, before
     * createPresenter can read them.
     */
    lateinit var getWidgetDataInteractor: WidgetWeatherLoader
    lateinit var saveWidgetDataInteractor: SaveWidgetDataInteractor

    @InjectPresenter
    lateinit var presenter: ConfigureWidgetFragmentPresenter

    @ProvidePresenter
    fun createPresenter(): ConfigureWidgetFragmentPresenter {
        // All constructor values come from fields set in onCreate. If this ran before them, the
        // lateinit widgetType would throw.
        return ConfigureWidgetFragmentPresenter(
            widgetType,
            widgetId,
            updateFlag,
            getWidgetDataInteractor,
            saveWidgetDataInteractor,
            requireContext().applicationContext
        )
    }

    private var createButton: Button? = null
    private val layoutResId = LayoutRes2.fragment_widget_config

    private var configBody: ConstraintLayout? = null
    private var widgetPreview: FrameLayout? = null
    private var previewProgress: ProgressBar? = null
    private var errorText: TextView? = null

    // Uses the device wallpaper as the preview background, falling back to the primary color.
    private fun initDemoContainer() {
        // Reading the wallpaper can throw SecurityException without storage permission, so both
        // failure paths fall back to the primary color.
        try {
            val bg = WallpaperManager.getInstance(context).drawable
            if (bg != null) {
                val size = getScreenSize(requireContext())
                val bgWidth = size.x
                val containerHeight =
                    resources.getDimension(DimenRes.widget_preview_container_height)
                // The wallpaper is cropped to the preview's shape. For example, a screen width of
                // 1080 px and a container height of 360 px give an aspect ratio of 3.0.
                val bitmap = bg.toBitmap().cropToAspect(bgWidth * 1.0f / containerHeight)
                widgetPreview?.background = BitmapDrawable(resources, bitmap)
            } else {
                widgetPreview?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.colorPrimary
                    )
                )
            }
        } catch (e: SecurityException) {
            widgetPreview?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.colorPrimary
                )
            )
            // After the fallback color is set, storage permission is asked for. Once it is
            // granted, onRequestPermissionsResult calls this method again and the wallpaper is
            // drawn.
            setupPermissions()
        }
    }

    private fun onCreateButtonClick(view: View?) {
        presenter.onCreateButtonClicked()
    }

    private fun setupPermissions() {
        val permission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // A request is made only when the permission is missing. If it is already granted and the
        // exception still occurs, the fallback color stays.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                requestCode
            )
        }
    }

    override fun showWidgetConfig(config: WidgetConfig) {
        configViewHolder.bind(config)
    }

    override fun showWidgetPreview(data: WeatherInfo, config: WidgetConfig) {
        widgetPreview?.let { updateStrategy.renderPreview(data, config, it) }
    }

    override fun createWidgetPreview() {
        widgetPreview?.let { updateStrategy.clearPreview(it) }
    }

    override fun updateWidgetUI(appWidgetId: Int, data: WeatherInfo, config: WidgetConfig) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // The RemoteViews are inflated from widgetType.layoutId and filled by the renderer. They
        // are then pushed to the appWidgetId the presenter passes in.
        val views =
            RemoteViews(requireContext().packageName, widgetType.layoutId)
        updateStrategy.updateRemoteViews(data, config, views, requireContext())
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun finish(isSuccess: Boolean) {
        // On success only the host activity is notified, and only if it implements
        // ConfigFinishedListener; otherwise nothing happens. On failure the activity is closed.
        if (isSuccess) {
            configFinishedListener?.onConfigFinished()
        } else {
            activity?.finish()
        }
    }

    override val layoutRes: Int get() = layoutResId

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK return from the settings screen opened by onCityClick triggers a data
        // reload. Other results are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            presenter.refreshWidgetData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // configFinishedListener stays null when the host does not implement the interface.
        if (context is ConfigFinishedListener) {
            configFinishedListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.getStore()?.injectConfigureWidget(this)

        // These keys must match the ones written in newInstance.
        widgetId = requireArguments().getInt("widgetID")
        // The !! throws if the argument is missing, and valueOf throws IllegalArgumentException
        // for an unknown name. newInstance stores widgetType.toString(), so the round trip relies
        // on toString returning the enum name.
        widgetType = WidgetType.valueOf(requireArguments().getString("widgetType")!!)
        updateFlag = requireArguments().getBoolean("extraUpdateFlag")

        super.onCreate(savedInstanceState)
        updateStrategy = widgetType.createViewModel(widgetId)
    }

    override fun onFrequencyClicked(frequency: Int) {
        configViewHolder.setRefreshFrequency(frequency)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since the request asks for a single permission.
        if (requestCode == this.requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initDemoContainer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createButton = view.findViewById(IdRes.createButton)
        configBody = view.findViewById(IdRes.configBody)
        widgetPreview = view.findViewById(IdRes.widgetPreview)
        previewProgress = view.findViewById(IdRes.previewProgress)
        errorText = view.findViewById(IdRes.errorText)

        // In update mode the button is hidden. Otherwise it gets the click handler and its styled
        // background.
        if (updateFlag) {
            createButton?.hide()
        } else {
            createButton?.setOnClickListener(::onCreateButtonClick)
            createButton?.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds2.bg_config_button)
        }

        // This must run after the findViewById calls, because it writes to widgetPreview.
        initDemoContainer()

        configBody?.let {
            configViewHolder = WidgetConfigBinder(it, this, childFragmentManager)
        }
    }

    override fun onCityClick() {
        // The same request code lets onActivityResult recognise the return from the settings
        // screen.
        startActivityForResult(
            WeatherSettingsActivity.createIntent(requireContext(), true),
            requestCode
        )
    }

    override fun showError(error: Throwable) {
        errorText?.setVisible(true)
        // On any error the create button's label changes to the finish string. The message shown
        // depends on whether the cause was a missing connection.
        createButton?.text = resources.getString(StringIds.finish)
        if (error is NoInternetConnectionException) {
            errorText?.text = resources.getString(StringIds.network_error)
        } else {
            errorText?.text = resources.getString(StringIds.weather_loading_error)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        previewProgress?.setVisible(isLoading)
    }

    override fun onConfigChanged(newConfig: WidgetConfig) {
        presenter.applyConfig(newConfig)
    }

    companion object Factory {

        /**
         * updateFlag defaults to false, which opens the screen in create mode. The three values
         * travel in the arguments bundle so onCreate can restore them.
         */
        fun newInstance(
            widgetType: WidgetType,
            widgetId: Int,
            updateFlag: Boolean = false
        ): ConfigureWidgetFragment {
            val args = Bundle()
            args.putString("widgetType", widgetType.toString())
            args.putInt("widgetID", widgetId)
            args.putBoolean("extraUpdateFlag", updateFlag)

            val fragment = ConfigureWidgetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Implemented by the host activity to learn that configuration succeeded. It is picked up in
     * onAttach.
     */
    interface ConfigFinishedListener {
        fun onConfigFinished()
    }
}
