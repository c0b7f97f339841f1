/*
 * Picks an address on an AMap 2D map by reverse-geocoding whatever point sits under a fixed center
 * marker. Only the first location fix from MapViewModel is applied. It feeds the map's my-location
 * layer and triggers a reverse geocode of that point, after which later fixes are ignored. Each
 * time a finger lifts from the map, the camera center is geocoded again. Results come back through
 * regeocodeLiveData: the first POI's title becomes the marker's info-window text, and all POIs
 * fill the list below. Tapping a POI posts an AddressEvent and closes the page. The activity
 * forwards its own lifecycle calls to the MapView, and a CitySelectEvent updates the city shown in
 * the search bar.
 */
package com.zendador.address.ui.mine

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.zendador.address.data.City
import com.zendador.address.databinding.AdActivityMapBinding
import com.zendador.address.databinding.AdInfoWindowBinding
import com.zendador.address.ui.mine.adapter.MapAdapter
import com.zendador.log.L
import com.zendador.max.common.ui.GuangBaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AddressEvent
import unnamed.AppEventBus
import unnamed.BindEventBus
import unnamed.CitySelectEvent
import unnamed.IGMapLocation
import unnamed.LatLngInfo
import unnamed.Drawables
import unnamed.LocationClient
import unnamed.PermissionCallback
import unnamed.PermissionUtils2
import unnamed.SearchResult
import unnamed.TitleBarBuilder
import unnamed.TitleStyle
import unnamed.lazyViewModel

/**
 * 地址地图页面。
 *
 * 负责地图选点、定位和逆地理编码结果展示。
 */
@BindEventBus
class MapActivity : GuangBaseActivity<AdActivityMapBinding>() {

    internal val viewModel: MapViewModel by lazyViewModel(MapViewModel::class.java)
    private val adapter = MapAdapter()

    /**
     * True until the first location fix is handled. After that, fixes no longer move the map or
     * start searches, so panning by the user is not overridden.
     */
    private var followLocation = true
    /**
     * Created in initMap and repositioned by refreshMarker onto the camera target's screen point,
     * so it stays at the map's center.
     */
    var maker: Marker? = null
    /**
     * Supplied by the map when it activates the location source. Until then, fixes are not pushed
     * to the my-location layer.
     */
    var locationListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Holds the fix applied by onLocationChanged, which the recenter button reads.
     */
    var lat: LatLngInfo? = null
    /**
     * Set to the placeholder when a touch-driven search starts. It is replaced by the first POI
     * title, or by an empty string when there are no POIs or the title is null.
     */
    var snippt = "定位中"
    /**
     * False while a finger is down on the map. It becomes true when the finger lifts and when a
     * geocode result arrives.
     */
    var showInfo = false

    /**
     * Last city received through CitySelectEvent.
     */
    var city: City? = null

    /**
     * With followLocation true, a fix at 31.2, 121.4 sets lat, moves the my-location dot, geocodes
     * 31.2, 121.4, and shows the fix's city in the search bar. It then clears the flag, so a
     * second fix changes nothing.
     */
    private fun onLocationChanged(info: IGMapLocation?) {
        if (followLocation) {
            lat = info?.latInfo
            locationListener?.onLocationChanged(info?.location)
            this.searchAt(lat?.latitude, lat?.longitude)
            viewBinding.searchView.setCityInfo(info?.city)
            followLocation = false
            refreshMarker()
        }
    }

    override fun startObserve() {
        super.startObserve()

        // A null result or a null POI list leaves the list unchanged, yet the info window is still
        // shown with an empty snippet.
        viewModel.regeocodeLiveData.let { liveData ->
            liveData.observe(lLifecycleOwner) { v ->
                snippt = v?.pois?.let {
                    it.firstOrNull()?.title
                } ?: ""
                showInfo = true
                refreshMarker()
                v?.let {
                    it.pois?.let { pois ->
                        adapter.setList(pois.filterNotNull())
                    }
                }
            }
        }

        viewModel.locationLiveData.let { liveData ->
            liveData.observe(lLifecycleOwner) {
                onLocationChanged(it)
            }
        }
    }

    /**
     * Projects the camera target to screen pixels and places the marker there, then applies the
     * current snippet and visibility. It runs after every map touch event and every geocode
     * result.
     */
    private fun refreshMarker() {
        viewBinding.mapView.map.let { map ->
            val target = map.cameraPosition.target
            val pixel = map.projection.toScreenLocation(target)
            maker?.setPositionByPixels(pixel.x, pixel.y)
            maker?.let {
                it.setSnippet(snippt)
                if (showInfo) {
                    it.showInfoWindow()
                } else {
                    it.hideInfoWindow()
                }
            }
        }
    }

    /**
     * The marker's anchor is its bottom center (0.5, 1), so the icon's tip marks the geocoded
     * point. Its z-index of 2 places it over the default overlays.
     */
    private fun initMap() {
        viewBinding.mapView.let { mapView ->
            maker = mapView.map.addMarker(
                MarkerOptions()
                    .zIndex(2.0f)
                    .icon(BitmapDescriptorFactory.fromResource(Drawables.markerIcon))
            ).apply {
                setAnchor(0.5f, 1f)
            }

            // The built-in zoom and my-location buttons are hidden, and imageView serves as the
            // recenter button.
            mapView.map.uiSettings.apply {
                isZoomControlsEnabled = false
                isMyLocationButtonEnabled = false
            }

            val aMap = mapView.map
            // getInfoWindow inflates a new custom view on every call, filled with the marker's
            // snippet. Returning null from getInfoContents leaves the whole window to
            // getInfoWindow.
            aMap.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker?): View {
                    return AdInfoWindowBinding.inflate(LayoutInflater.from(application)).let { b->
                        b.infoText.text = marker?.snippet
                        b.root
                    }
                }
                override fun getInfoContents(marker: Marker?): View? {
                    return null
                }
            })
            // Events other than DOWN and UP still reach refreshMarker, which keeps the marker
            // pinned to the center while dragging.
            aMap.setOnMapTouchListener {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        this.showInfo = false
                    }

                    MotionEvent.ACTION_UP -> {
                        showInfo = true
                        snippt = "定位中"
                        mapView.map.cameraPosition.target.let { latLng ->
                            searchAt(latLng.latitude, latLng.longitude)
                        }
                    }
                }
                refreshMarker()
            }
            // The map drives location updates: activate starts them and keeps the listener that
            // onLocationChanged feeds, and deactivate stops them.
            aMap.setLocationSource(object : LocationSource {
                override fun activate(listener: LocationSource.OnLocationChangedListener) {
                    viewModel.startLocationUpdates()
                    locationListener = listener
                }

                override fun deactivate() {
                    viewModel.stopLocationUpdates()
                }
            })
            aMap.isMyLocationEnabled = true
            aMap.setMyLocationType(1)
            // Only logs the position and changes no state.
            aMap.setOnMyLocationChangeListener { location ->
                L.i("MapActivity", "setOnMyLocationChangeListener: ${location.latitude}  ${location.longitude}")
            }
            // Uses a custom dot icon and makes the accuracy circle's fill and stroke transparent.
            MyLocationStyle().apply {
                myLocationIcon(BitmapDescriptorFactory.fromResource(Drawables.myLocationIcon))
                radiusFillColor(android.R.color.transparent)
                strokeColor(android.R.color.transparent)
            }.let {
                aMap.setMyLocationStyle(it)
            }

            viewBinding.imageView.setOnClickListener {
                // With no fix yet, the camera goes to 0,0 and no search is made.
                mapView.map.moveCamera(
                    CameraUpdateFactory.changeLatLng(
                        LatLng(
                            lat?.latitude ?: 0.0,
                            lat?.longitude ?: 0.0,
                        )
                    )
                )
                searchAt(lat?.latitude, lat?.longitude)
            }

            viewBinding.searchView.updateMode(1, false)
        }
    }

    /**
     * The result is not returned here. It arrives asynchronously through the regeocodeLiveData
     * observer set up in startObserve.
     */
    private fun searchAt(lat: Double?, lng: Double?) {
        viewModel.reverseGeocode(lat, lng)
    }

    override fun initData() {

    }

    /**
     * The map view needs the saved state passed into its own onCreate, and the resume, pause, save
     * and destroy overrides below forward the rest of its lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.mapView.onCreate(savedInstanceState)
    }

    override fun initView() {
        // If either location permission is denied, the page closes. A grant needs no extra step,
        // because map setup below goes ahead without waiting for the result.
        if (!PermissionUtils2.arePermissionsGranted(this, listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))) {
            PermissionUtils2.createPermissionRequester(this)
                .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .setRationale(false)
                .setCallback(object : PermissionCallback {
                    override fun onGranted(granted: List<String>) {

                    }

                    override fun onDenied(denied: List<String>) {
                        if (denied.isNotEmpty()) {
                            finish()
                        }
                    }
                })
                .request()
        }
        // Registered here and unregistered in onDestroy.
        LocationClient.instance.register(this)
        // map初始化
        initMap()

        viewBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            adapter.let { poiAdapter ->
                poiAdapter.setOnItemClickListener { adapter, view, position ->
                    val poi = viewModel.regeocodeLiveData.value?.pois?.get(position)
                    this@MapActivity.selectPoi(poi)
                }
                it.adapter = poiAdapter
            }
        }
    }

    /**
     * A null POI is ignored and the page stays open.
     */
    private fun selectPoi(poi: SearchResult?) {
        poi?.let {
            AppEventBus.INSTANCE.post(AddressEvent(poi))
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressSelect(addressEvent: AddressEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCitySelect(event: CitySelectEvent) {
        city = event.city
        viewBinding.searchView.setCityInfo(city?.name)
    }

    override fun initViewBinding(): AdActivityMapBinding {
        return AdActivityMapBinding.inflate(layoutInflater)
    }

    /**
     * Dark title bar with the back button hidden.
     */
    override fun onTitleBarCreate(): TitleBarBuilder =
        TitleBarBuilder
            .create(this)
            .titleStyle(TitleStyle.DARK)
            .backVisible(false)

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mapView.onDestroy()
        // Location updates are released only after both the activity and the map view are
        // destroyed.
        LocationClient.instance.unregister()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapView.onSaveInstanceState(outState)
    }
}
