/*
 * Robolectric tests that build MainActivity, let its main looper run, and then check
 * HomeFragment's map screen through what it exposes: the AMap camera, map type and markers, the
 * banner views and the activities it starts. Each test opens a fresh activity with open(), which
 * stores the controller so that close() can tear it down after the test, or partway through when a
 * second activity must start from what the first left behind. Clicks go through click(), which
 * idles the looper afterwards, so work the click posts has run before the assertions. Location
 * state is set before or around open() in three ways: LocationCache, the shadow LocationManager
 * and granted permissions.
 */
package variant.map.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.exception.HandlerException
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.jbase.base.web.OnlineCustomerServiceWebViewActivity
import com.lorvelin.boom.MainActivity
import com.lorvelin.boom.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.LiveEventBinder
import unnamed.LocationCache
import variant.map.view.StrokeTextView

/**
 * The home map screen's jobs, through HomeFragment as MainActivity hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Set by open() and read by close() and by the lifecycle steps in the tests; it stays null in
     * a test that never opens an activity, which is why close() uses safe calls.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun open(): MainActivity {
        // setup() drives create, start, post-create, resume and visible; idle() then runs what
        // those steps posted, so the screen has settled when a test begins.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller!!.get()
    }

    /**
     * Runs only the main-looper tasks already due; delayed tasks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.map(): AMap = findViewById<MapView>(R.id.navi_view)!!.map

    private fun MainActivity.click(id: Int) {
        // performClick runs the listener even on a GONE view, which the wrong-time test relies on.
        findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun MainActivity.visibility(id: Int) = findViewById<View>(id)!!.visibility

    /**
     * Grants only ACCESS_BACKGROUND_LOCATION; openWithThePermissionHidesTheBanner shows that this
     * one grant is enough to hide the banner.
     */
    private fun grantLocation() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /**
     * Called before open(), so the fix is already cached when the screen first places its camera.
     */
    private fun cacheLocation(lat: Double, lon: Double) =
        LocationCache.save(AMapLocation("").apply { latitude = lat; longitude = lon })

    @Test
    fun openShowsTheMapAtTheCachedLocationWithTheBanner() {
        cacheLocation(31.2, 121.5)
        val activity = open()
        val camera = activity.map().cameraPosition
        assertEquals(LatLng(31.2, 121.5), camera.target)
        // 15 is the zoom the screen opens at, and later tests count from it: one zoom-in gives 16.
        assertEquals(15f, camera.zoom)
        // 3 is AMap.MAP_TYPE_NIGHT, while a new AMap here starts at MAP_TYPE_NORMAL, so opening
        // the screen sets the type.
        assertEquals(3, activity.map().mapType)
        assertEquals("stand-in map", activity.findViewById<StrokeTextView>(R.id.tvInfo)!!.text.toString())
        assertEquals(View.VISIBLE, activity.visibility(R.id.ivNoPermission))
    }

    @Test
    fun openWithThePermissionHidesTheBanner() {
        grantLocation()
        assertEquals(View.GONE, open().visibility(R.id.ivNoPermission))
    }

    @Test
    fun zoomButtonsMoveTheCamera() {
        val activity = open()
        activity.click(R.id.btn_zoom_in)
        assertEquals(16f, activity.map().cameraPosition.zoom)
        activity.click(R.id.btn_zoom_out)
        activity.click(R.id.btn_zoom_out)
        assertEquals(14f, activity.map().cameraPosition.zoom)
    }

    @Test
    fun locateWithThePermissionMovesToTheFixCachesItAndMarksIt() {
        grantLocation()
        val systemLocation = shadowOf(
            RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        )
        // AMapLocationClient reads only enabled providers (getProviders(true)), so the GPS fix set
        // below counts only with this flag on.
        systemLocation.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = open()
        systemLocation.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.5
            longitude = 114.1
            time = 1L
        })
        activity.click(R.id.btn_location)
        // The location client posts its result to the main looper; runToEndOfTasks also runs
        // delayed tasks and advances the clock, which idle() does not.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()

        val camera = activity.map().cameraPosition
        assertEquals(LatLng(22.5, 114.1), camera.target)
        assertEquals(17f, camera.zoom)
        assertEquals(22.5, LocationCache.lastLocation().latitude, 0.0)
        // getMapScreenMarkers returns its markers in the order they were added, so last() is the
        // newest, which is the fix's marker.
        val marker = activity.map().mapScreenMarkers.last()
        assertEquals(LatLng(22.5, 114.1), marker.position)
        // A null icon throws here before assertNotNull runs, so the test fails whether the
        // descriptor or its bitmap is missing.
        assertNotNull(marker.icon.bitmap)
    }

    @Test
    fun locateAndNavigateWithoutThePermissionRouteToTheBlankHiddenPath() {
        val activity = open()
        // ensureLocationPermission() routes through ARouter; the hidden path is blank, and ARouter refuses it.
        assertThrows(HandlerException::class.java) { activity.click(R.id.btn_location) }
        assertThrows(HandlerException::class.java) { activity.click(R.id.iv_gnavi) }
        // The zoom is still the opening 15, so neither refused click moved the camera.
        assertEquals(15f, activity.map().cameraPosition.zoom)
    }

    @Test
    fun mapTypeCyclesAndTheNextOpenRestoresIt() {
        var activity = open()
        // Starting from night (3), the cycle runs 3 → 2 → 1 → 3, and the fourth click leaves the
        // type at 2.
        activity.click(R.id.change_type)
        assertEquals(2, activity.map().mapType)
        activity.click(R.id.change_type)
        assertEquals(1, activity.map().mapType)
        activity.click(R.id.change_type)
        assertEquals(3, activity.map().mapType)
        activity.click(R.id.change_type)
        // The first activity is destroyed before the second is built, so the 2 seen after
        // reopening must come from what outlives it; @After then closes only the second activity.
        close()

        activity = open()
        assertEquals(2, activity.map().mapType)
    }

    @Test
    fun wrongTimeBannerClickOpensSettingsAndRechecksOnResume() {
        val activity = open()
        // single() throws unless exactly one fragment is attached.
        val fragment = activity.supportFragmentManager.fragments.single() as HomeFragment
        // The check compares the network type with a blank hidden string, so it never shows here.
        assertEquals(View.GONE, activity.visibility(R.id.tv_error_time))
        activity.click(R.id.tv_error_time)
        // nextStartedActivity removes the started intent from the queue; if the click started
        // nothing, it is null and reading action throws.
        assertEquals("", shadowOf(activity).nextStartedActivity.action)
        assertTrue(fragment.pendingRefresh)
        controller!!.pause().resume()
        assertEquals(View.GONE, activity.visibility(R.id.tv_error_time))
    }

    @Test
    fun customerServiceOpensTheLocalPage() {
        val activity = open()
        activity.click(R.id.btn_kefu)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(OnlineCustomerServiceWebViewActivity::class.java.name, intent.component!!.className)
        // The page is built from the same intent the click started, so whatever that intent
        // carries reaches the page.
        val page = Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity::class.java, intent).setup().get()
        assertEquals(
            page.getString(R.string.customer_service_url),
            shadowOf(page.webView as WebView).lastLoadedUrl
        )
    }

    @Test
    fun permissionResultRefreshesOnGrantAndToastsOtherwise() {
        val activity = open()
        grantLocation()
        // This post comes after open() and after the grant, so the permission is already in place
        // when the screen handles the event.
        LiveEventBinder.post("", 1)
        idle()
        assertEquals(View.GONE, activity.visibility(R.id.ivNoPermission))

        LiveEventBinder.post("", 0)
        idle()
        // getLatestToast stays null until some toast is shown.
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun dataIsFetchedOnceOnTheFirstResume() {
        val activity = open()
        activity.click(R.id.btn_zoom_in)
        // open() already ran the first resume, so this is the second one.
        controller!!.pause().resume()
        idle()
        // A second fetch would set the camera back to zoom 15.
        assertEquals(16f, activity.map().cameraPosition.zoom)
    }
}
