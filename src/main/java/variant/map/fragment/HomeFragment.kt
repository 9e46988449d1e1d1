/*
 * Shows a map that centers on the cached or a fresh location and lets the user zoom, switch map
 * type, recenter and open other routes. It also shows banners for a missing location permission
 * and for network time that is far from the device clock. All setup waits for lazyFetchData, which
 * binds the view, configures the map, and wires clicks and one event subscription. Fixes from
 * LocationManager are written to LocationCache, and the camera, the center marker and tip are all
 * read back from that cache. The map view gets the fragment's lifecycle and saved-state calls
 * passed on to it.
 */
package variant.map.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.onClick
import com.telravik.tool.base.ext.show
import com.lorvelin.boom.R
import com.lorvelin.boom.databinding.FragmentHomeBinding
import com.jbase.base.bean.MyTip
import com.jbase.base.fragment.LayoutBaseFragment
import com.jbase.base.web.OnlineCustomerServiceWebViewActivity
import unnamed.DelayedRunner
import unnamed.EventTracker
import unnamed.LiveEventBinder
import unnamed.LocationCache
import unnamed.LocationManager
import unnamed.MapZoomListener
import unnamed.NetworkTimeProvider
import unnamed.NetworkTypeUtil
import unnamed.PolicyChecker
import unnamed.PrefsHelper
import unnamed.StringDecoder
import unnamed.UserSession
import java.util.Calendar
import kotlin.math.absoluteValue

/**
 * Registers the fragment under this path so ARouter can look it up.
 */
@Route(path = "/variant/HomeFragment")
class HomeFragment : LayoutBaseFragment() {

    /**
     * Assigned only in initMapView, so every method that touches the binding must run after
     * lazyFetchData.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Both stay null until initMapView, so the lifecycle calls below do nothing on the map before
     * lazy setup.
     */
    private var map: AMap? = null
    private var mapView: MapView? = null
    /**
     * Holds the bundle from onCreate until the map view is created later in initMapView.
     */
    private var savedState: Bundle? = null
    private var location: AMapLocation? = null
    /**
     * Rebuilt from LocationCache whenever the position changes; the first value comes from the
     * cache when the fragment is constructed.
     */
    private var tip: MyTip = createTip()

    /**
     * Set when the time banner is tapped. onResume checks it, and refreshTimeBanner clears it
     * after re-checking the clock.
     */
    var pendingRefresh = false

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun lazyFetchData() {
        super.lazyFetchData()

        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        // initMapView must run first, because the click wiring and the event callback both use
        // binding.
        initMapView()
        initClickListeners()
        subscribeEvents()
    }

    private fun initMapView() {
        binding = FragmentHomeBinding.bind(rootView)
        // The map view needs its onCreate before its map is read on the next lines; savedState
        // lets it restore its earlier state.
        binding.naviView.onCreate(savedState)
        mapView = binding.naviView
        map = binding.naviView.map

        setupMap()
        updatePermissionState()
        refreshTimeBanner()
    }

    private fun initClickListeners() {
        binding.btnLocation.setOnClickListener { onLocateClick(it) }

        // Each zoom direction reports an event, then moves the camera by one zoom level.
        binding.constraintZoom.root.setMapZoomListener(object : MapZoomListener {
            override fun onZoomOut() {
                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                map?.moveCamera(CameraUpdateFactory.zoomOut())
            }

            override fun onZoomIn() {
                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                map?.moveCamera(CameraUpdateFactory.zoomIn())
            }
        })

        binding.ivGnavi.setOnClickListener { onNavigateClick(it) }

        binding.tvErrorTime.onClick {
            // The flag is raised before the activity starts, so that onResume repeats the time
            // check when the user returns.
            pendingRefresh = true
            val settingsIntent =
                Intent(StringDecoder.decode(""))
            startActivity(settingsIntent)
        }

        binding.btnKefu.onClick {
            OnlineCustomerServiceWebViewActivity.open(requireContext())
        }

        binding.changeType.setOnClickListener { onMapTypeClick(it) }
    }

    private fun subscribeEvents() {
        // Observes with this fragment as lifecycle owner and passes the received int code to
        // onPermissionResult.
        LiveEventBinder.observe(
            StringDecoder.decode(""),
            this
        ) { code -> onPermissionResult(code) }
    }

    private fun onPermissionResult(code: Int) {
        // Code 1 re-evaluates the permission icon and reruns setupMap, which recenters and asks
        // for a fix. Any other code shows one of two toasts, chosen by network type and policy
        // agreement.
        if (code == 1) {
            updatePermissionState()
            setupMap()
        } else {
            if (NetworkTypeUtil.getNetworkType(requireContext()) == StringDecoder.decode("") && PolicyChecker.isAgreed()) {
                ToastUtils.showShort(StringDecoder.decode(""))
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    /**
     * Returns the icon view; the icon is visible only while background location permission is
     * missing.
     */
    private fun updatePermissionState() = binding.ivNoPermission.also {
        if (UserSession.hasBackgroundLocationPermission()) it.hide() else it.show()
    }

    @SuppressLint("")
    private fun setupMap() {
        map?.uiSettings?.apply {
            // The layout's own zoom widget handles zooming, so the map's built-in controls are
            // turned off.
            isZoomControlsEnabled = false
            isScaleControlsEnabled = false
        }
        // Uses the stored map type, or night if no preference is saved.
        map?.mapType = PrefsHelper.getInt(StringDecoder.decode(""), AMap.MAP_TYPE_NIGHT)
        // The built-in location layer is off; the position is shown by the marker from
        // showCenterMarker.
        map?.isMyLocationEnabled = false
        map?.moveCamera(CameraUpdateFactory.zoomTo(15f))

        with(LocationCache.lastLocation()) {
            map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
        }

        // The marker is posted after a delay. With permission, a successful fix later clears the
        // map and adds the marker again.
        showCenterMarker()
        requestLocation()

        binding.tvInfo.text = StringDecoder.decode("") +  map?.mapContentApprovalNumber + StringDecoder.decode("")

    }

    /**
     * Acts only when the policy is agreed and the network type matches. With no network time yet
     * (0L), it fetches one and sets the banner in the callback. Otherwise it acts only on a
     * pending refresh: the banner stays if the times still differ, else it hides and the map is
     * set up again.
     */
    private fun refreshTimeBanner() {
        if (PolicyChecker.isAgreed() && NetworkTypeUtil.getNetworkType(requireContext()) == StringDecoder.decode("")) {
            if (NetworkTimeProvider.currentTime() == 0L) {
                NetworkTimeProvider.requestTime { ts ->
                    if (isOlderThanSixMonths(ts)) binding.tvErrorTime.show() else binding.tvErrorTime.hide()
                }
            } else if (pendingRefresh) {
                pendingRefresh = false
                if (isOlderThanSixMonths(NetworkTimeProvider.currentTime())) binding.tvErrorTime.show()
                else {
                    binding.tvErrorTime.hide()
                    setupMap()
                }
            }
        }
    }

    /**
     * Compares calendar months only, ignoring days. With MONTH 0 as target, 7 as current, same
     * year: diff = -7, abs 7 > 6 gives true; target 1 gives -6, false. Target 11 of the prior year
     * against current 4: -12 + 7 = -5, false.
     */
    private fun isOlderThanSixMonths(ts: Long): Boolean {
        val currentCal = Calendar.getInstance()
        val targetCal = Calendar.getInstance().apply { timeInMillis = ts }
        val diff =
            (targetCal.get(Calendar.YEAR) - currentCal.get(Calendar.YEAR)) * 12 + (targetCal.get(
                Calendar.MONTH
            ) - currentCal.get(Calendar.MONTH))
        return diff.absoluteValue > 6
    }

    /**
     * Without permission it opens another route and returns false, so callers stop.
     */
    private fun ensureLocationPermission(): Boolean {
        if (UserSession.hasBackgroundLocationPermission()) return true
        ARouter.getInstance().build(StringDecoder.decode(""))
            .navigation()
        return false
    }

    private fun onNavigateClick(view: View) {
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        // Both events are reported even when the permission gate stops navigation.
        if (!ensureLocationPermission()) return
        ARouter.getInstance().build(StringDecoder.decode(""))
            .navigation()
    }

    // Cycles the map type night -> satellite -> normal -> night and stores the choice
    private fun onMapTypeClick(view: View) {
        // Any type other than night or satellite, such as one read from preferences, goes to
        // night.
        map?.apply {
            if (mapType == AMap.MAP_TYPE_NIGHT) mapType = AMap.MAP_TYPE_SATELLITE
            else if (mapType == AMap.MAP_TYPE_SATELLITE)  mapType = AMap.MAP_TYPE_NORMAL
            else mapType = AMap.MAP_TYPE_NIGHT
        }
        // Saved so setupMap restores the chosen type next time.
        PrefsHelper.save(StringDecoder.decode(""), map?.mapType)
    }

    private fun onLocateClick(view: View) {

        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        // 如果没有后台定位权限
        if (!ensureLocationPermission()) return
        requestLocation()
        // Rebuilt from the cache as it is now; onLocationUpdate rebuilds it again on a successful
        // fix.
        tip = createTip()
    }

    private fun createTip(): MyTip {
        return MyTip().apply {
            // Each field reads LocationCache.lastLocation() separately; aoiName fills name and
            // cityCode fills adCode.
            lat = LocationCache.lastLocation().latitude
            lon = LocationCache.lastLocation().longitude
            name = LocationCache.lastLocation().aoiName
            adCode = LocationCache.lastLocation().cityCode
        }
    }

    private fun requestLocation() {
        // With permission, the result goes to onLocationUpdate. Without it, the map recenters on
        // the cached position at zoom 15 and its overlays are cleared, and no marker is added.
        if (UserSession.hasBackgroundLocationPermission())
            LocationManager.locate { loc -> onLocationUpdate(loc) }
        else {
            tip = createTip()
            with(LocationCache.lastLocation()) {
                map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
                map?.moveCamera(CameraUpdateFactory.zoomTo(15f))
                map?.clear()
            }
        }
    }

    private fun onLocationUpdate(loc: AMapLocation?) {
        // Null or failed fixes are ignored, and the camera stays where it was.
        if (loc != null && loc.errorCode == AMapLocation.LOCATION_SUCCESS) {
            location = loc
            // Saved first so that createTip and showCenterMarker, which read the cache, see this
            // fix.
            LocationCache.save(loc)
            tip = createTip()
            with(loc) {
                map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
                map?.moveCamera(CameraUpdateFactory.zoomTo(17f))
                // Clearing removes the earlier marker, so after showCenterMarker only one marker
                // remains.
                map?.clear()
            }
            showCenterMarker()
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            )
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            )
        }
    }

    private fun showCenterMarker() {
        if (UserSession.hasBackgroundLocationPermission()) {
            with(LocationCache.lastLocation()) {
                val pos = LatLng(latitude, longitude)
                // The position is captured now; the marker is added 50 ms later through
                // DelayedRunner.
                DelayedRunner.postDelayed({ addCenterMarker(pos) }, 50L)
            }
        }
    }

    /**
     * Returns the added marker, or null when the map isn't set up.
     */
    private fun addCenterMarker(pos: LatLng) =
        map?.addMarker(createMarkerOptions(R.drawable.icon_gnavi_position, pos))

    private fun createMarkerOptions(
        @DrawableRes ico: Int,
        pos: LatLng
    ): MarkerOptions = MarkerOptions()
        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, ico)))
        .position(pos)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view writes its state into the same bundle, which comes back through onCreate as
        // savedState.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // True only after the banner tap, so the clock is checked again on returning from the
        // started activity.
        if (pendingRefresh) refreshTimeBanner()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location updates are released before the map view is destroyed.
        LocationManager.release()
        mapView?.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
    }
}
