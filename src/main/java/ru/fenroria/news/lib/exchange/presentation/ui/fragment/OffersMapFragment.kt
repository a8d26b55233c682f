/*
 * Shows exchange offers as markers on a Google map, with an info balloon for the focused offer.
 * The offers and the starting focus index come from arguments set by create, but after recreation
 * the saved focus and camera position take their place. onActivityCreated finds or adds the child
 * SupportMapFragment, whose callback onMapReady adds the markers, attaches the listeners and
 * positions the camera. Each marker's snippet holds its offer's index, and focusIndex, the marker
 * lookups and the balloon all map back into offers through that index. Tapping a marker focuses it
 * and animates the camera to it, and tapping the map clears the focus.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.text.DecimalFormat
import javax.inject.Inject
import unnamed.ColorRes
import unnamed.DimenRes
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.IconRes
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.Offer
import unnamed.PermissionHelper
import unnamed.Router
import unnamed.StringRes
import unnamed.getCoreAppComponent
import unnamed.toScaledBitmap
import ru.fenroria.news.lib.core.ui.BaseViewFragment

class OffersMapFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks,
    GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, OnMapReadyCallback {

    @Inject
    lateinit var router: Router

    override val layoutRes: Int get() = LayoutIds.fragment_map

    private var offers = arrayListOf<Offer>()
    /**
     * -1 means no offer is focused; any other value is an index into offers, not into markers.
     */
    private var focusIndex = -1
    /**
     * Only offers with coordinates get a marker, so a position in this list can differ from the
     * offer index stored in the snippet.
     */
    private var markers: MutableList<Marker> = arrayListOf()
    /**
     * Camera restored from saved state; applyPendingCamera uses it once and then clears it.
     */
    private var cameraPosition: CameraPosition? = null

    private var googleMap: GoogleMap? = null
    private var balloonAdapter: BalloonAdapter? = null
    private var animationListener: ResetAnimationListener? = null
    private var markerIcon: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.getCoreAppComponent()?.inject(this)
        super.onCreate(savedInstanceState)

        offers = arguments?.getParcelableArrayList("offers") ?: arrayListOf()
        // Any focus saved in state overrides the argument value, because the block below runs
        // after it.
        focusIndex = arguments?.getInt("focus", -1) ?: -1
        if (savedInstanceState != null) {
            focusIndex = savedInstanceState.getInt("focus", -1)
            cameraPosition = savedInstanceState.getParcelable("cameraPosition")
        }
        balloonAdapter = BalloonAdapter()
        animationListener = ResetAnimationListener()
        markers = arrayListOf()

        // The marker bitmap is scaled to marker_size pixels once here and shared by every marker.
        val drawable = ContextCompat.getDrawable(requireContext(), IconRes.marker)!!
        markerIcon = drawable.toScaledBitmap(resources.getDimensionPixelSize(DimenRes.marker_size))
    }

    override fun onDestroyView() {
        // Detaches the balloon adapter and the listeners before the map reference is dropped.
        googleMap?.apply {
            setInfoWindowAdapter(null)
            setOnInfoWindowClickListener(null)
            setOnMarkerClickListener(null)
            setOnMapClickListener(null)
        }
        googleMap = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Any exception is caught and ignored, so a failure partway leaves the remaining keys
        // unsaved.
        try {
            super.onSaveInstanceState(outState)
            outState.putInt("focus", focusIndex)
            googleMap?.let { outState.putParcelable("cameraPosition", it.cameraPosition) }
        } catch (e: Exception) {
        }

    }

    /**
     * Calls router.exit and reports the event as handled; the Home button in onOptionsItemSelected
     * reaches it.
     */
    override fun isSubscribed(): Boolean {
        router.exit()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) isSubscribed() else super.onOptionsItemSelected(item)
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Request code 2 matches the requestLocationPermission call in onMapReady; the my-location
        // layer is turned on only if the first result is granted.
        if (2 == requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            googleMap?.isMyLocationEnabled = true
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before addMarkers runs, because addMarkers draws through this field.
        this.googleMap = googleMap
        addMarkers()
        googleMap.apply {
            if (PermissionHelper.hasLocationPermission(activity)) isMyLocationEnabled = true
            else PermissionHelper.requestLocationPermission(this@OffersMapFragment, 2, false)
            setInfoWindowAdapter(balloonAdapter)
            uiSettings?.isZoomControlsEnabled = true
            setOnInfoWindowClickListener(this@OffersMapFragment)
            setOnMarkerClickListener(this@OffersMapFragment)
            setOnMapClickListener(this@OffersMapFragment)
        }
        // Runs after addMarkers because the fallback zoom and the focused-marker lookup both need
        // the markers in place.
        applyPendingCamera()
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val mToolbar = view.findViewById<Toolbar>(IdRes.toolbar)
        mToolbar.title = getString(StringRes.map)
        (activity as AppCompatActivity).setSupportActionBar(mToolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reuses the child map fragment if one already exists, as after recreation, and otherwise
        // adds a new one; either way getMapAsync ends in onMapReady.
        var mapFragment = childFragmentManager.findFragmentById(IdRes.map) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(IdRes.map, mapFragment).commit()
        }
        mapFragment?.getMapAsync(this)
    }

    private fun addMarkers() {
        // Clears the map and the list first, so repeated calls do not leave duplicate markers.
        googleMap?.clear()
        markers.clear()
        for (i in offers.indices) {
            val option = offers[i]
            if (hasCoordinates(option)) {
                // i is the index in offers and is written into the snippet by createMarkerOptions.
                val marker = googleMap!!.addMarker(createMarkerOptions(option, i))!!
                markers.add(marker)
            }
        }
    }

    /**
     * Converts the position to screen coordinates and back, then animates the camera there over
     * 400 ms.
     */
    private fun moveCameraTo(latLng: LatLng) =
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLng(googleMap?.projection?.fromScreenLocation(googleMap?.projection?.toScreenLocation(latLng))),
            400, null
        )

    /**
     * An offer whose latitude or longitude is exactly 0.0 counts as having no location and gets no
     * marker.
     */
    private fun hasCoordinates(offer: Offer) =
        offer.office.location.longitude != 0.0 && offer.office.location.latitude != 0.0

    override fun onInfoWindowClick(marker: Marker) {}

    /**
     * If a different marker is focused, its balloon is hidden and the new one shown; if the same
     * marker is focused, its balloon is shown again only when hidden.
     */
    private fun selectMarker(marker: Marker) {
        val selected = getSelectedMarker()
        if (selected != null) {
            if (selected != marker) {
                selected.hideInfoWindow()
                marker.showInfoWindow()
            } else if (!selected.isInfoWindowShown) selected.showInfoWindow()
        } else {
            marker.showInfoWindow()
        }
        focusIndex = getMarkerIndexOf(marker)
        moveCameraTo(marker.position)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        selectMarker(marker)
        // Returning true marks the click as consumed, so the map does not also run its default
        // marker handling.
        return true
    }

    override fun onMapClick(latLng: LatLng) {
        focusIndex = -1
    }

    /**
     * LatLngBounds.Builder.build throws when nothing was included; the only caller path comes
     * through applyPendingCamera, which checks that markers is non-empty first.
     */
    private fun buildBounds(): LatLngBounds {
        val builder = LatLngBounds.Builder()
        for (m in markers) builder.include(m.position)
        return builder.build()
    }

    private fun getSelectedMarker(): Marker? =
        if (focusIndex != -1) findMarkerByIndex(focusIndex) else null

    /**
     * Searches by snippet, not list position. With offers [A without coordinates, B], markers
     * holds only B with snippet "1", so index 1 finds B and index 0 returns null.
     */
    private fun findMarkerByIndex(index: Int): Marker? {
        for (m in markers) if (getMarkerIndexOf(m) == index) return m
        return null
    }

    // the snippet holds the offer's index in the list
    private fun getMarkerIndexOf(marker: Marker): Int = marker.snippet.toInt()

    /**
     * When an animation ends, clears the focus and rebuilds every marker.
     */
    private inner class ResetAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            focusIndex = -1
            addMarkers()
        }
    }

    /**
     * The bounds are degenerate when both spans are under 0.02 degrees. For example, latitudes
     * 55.750 to 55.760 and longitudes 37.60 to 37.61 give spans of 0.01 each, so the map centres
     * on them at zoom 11.
     */
    private fun isDegenerate(bounds: LatLngBounds): Boolean =
        Math.abs(bounds.northeast.latitude - bounds.southwest.latitude) < 2 * 0.01f &&
                Math.abs(bounds.northeast.longitude - bounds.southwest.longitude) < 2 * 0.01f

    private fun applyPendingCamera() {
        // A saved camera takes priority over fitting the markers, and clearing it makes sure it is
        // applied only once.
        if (cameraPosition != null) {
            moveCamera(cameraPosition!!)
            cameraPosition = null
        } else if (markers.size != 0) {
            zoomToMarkers()
        }
    }

    private fun moveCamera(cameraPosition: CameraPosition) {
        googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        getSelectedMarker()?.showInfoWindow()
    }

    private fun zoomToMarkers() {
        val selected = getSelectedMarker()
        if (selected != null) { // zoom only selected
            // A focused marker gets a fixed zoom of 11 centred on it, and its balloon is opened.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(selected.position, 11f))
            selected.showInfoWindow()
        } else {
            val bounds = buildBounds()
            if (isDegenerate(bounds)) {
                // markers are too close together: center on them with a fixed zoom
                val target = bounds.center
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 11f))
            } else {
                try {
                    // Fits all markers with 60 px padding. This update throws
                    // IllegalStateException before the map has been laid out, so the catch repeats
                    // the same move once the map has loaded.
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60))
                } catch (e: IllegalStateException) {
                    googleMap?.setOnMapLoadedCallback { googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60)) }
                }

            }
        }
    }

    /**
     * The offer's index is stored as the snippet string, which getMarkerIndexOf parses back.
     */
    private fun createMarkerOptions(offer: Offer, `val`: Int): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(offer.office.location.latitude, offer.office.location.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
            .anchor(0.5f, 0.5f)
            .title(offer.office.name)
            .snippet("" + `val`)
    }

    @SuppressLint("InflateParams")
    inner class BalloonAdapter : GoogleMap.InfoWindowAdapter {
        private val inflater: LayoutInflater = LayoutInflater.from(activity)
        private val balloonView: View = inflater.inflate(LayoutIds.view_balloon, null)
        private val emptyOffer: Offer = Offer.empty()
        private val priceFormat = DecimalFormat("0.00")

        override fun getInfoContents(marker: Marker): View? = null

        override fun getInfoWindow(marker: Marker): View {
            val i = getMarkerIndexOf(marker)
            // An index of -1 shows the placeholder empty offer and clears the tag; otherwise the
            // tag holds the offer index.
            val offer = if (i == -1) {
                balloonView.tag = null
                emptyOffer
            } else {
                balloonView.tag = i
                offers[i]
            }

            (balloonView.findViewById(IdRes.title) as TextView).text = offer.office.name
            (balloonView.findViewById(IdRes.description) as TextView).text = formatDescription(offer)
            (balloonView.findViewById(IdRes.currencyCode) as TextView).text = offer.currencyCode
            (balloonView.findViewById(IdRes.buyPrice) as TextView).text = priceFormat.format(offer.buyPrice)
            (balloonView.findViewById(IdRes.sellPrice) as TextView).text = priceFormat.format(offer.sellPrice)

            // Tints the balloon background with background_light, using SRC_IN so the tint keeps
            // the drawable's shape.
            balloonView.background.setColorFilter(
                ContextCompat.getColor(requireContext(), ColorRes.background_light),
                PorterDuff.Mode.SRC_IN
            )

            return balloonView
        }

        /**
         * Builds two lines. Street "Lenina", house "5" and stations ["A", "B"] give "Lenina д.5"
         * and then "A, B".
         */
        private fun formatDescription(offer: Offer): String {
            val metro = offer.office.metroStations.joinToString(", ")
            return offer.office.street + " д." + offer.office.house + "\n" + metro
        }
    }

    class MapArgs(val offers: ArrayList<Offer>, val focusIndex: Int)

    companion object {
        /**
         * Offers are stored only if the list is non-empty, and focus only if it is a valid index.
         * For example, with 3 offers and focusIndex 3, no focus is written, so onCreate falls back
         * to -1.
         */
        fun create(mapArgs: MapArgs): Fragment {
            return OffersMapFragment().also { fragment ->
                fragment.arguments = Bundle().also {
                    if (mapArgs.offers.isNotEmpty()) {
                        it.putParcelableArrayList("offers", mapArgs.offers)
                        if (mapArgs.focusIndex >= 0 && mapArgs.focusIndex < mapArgs.offers.size) {
                            it.putInt("focus", mapArgs.focusIndex)
                        }
                    }
                }
            }
        }
    }
}
