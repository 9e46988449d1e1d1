/*
 * Drives LocationBackgroundPermissionActivity under Robolectric through its outcomes: permission
 * and location both ready, location off answered yes or no, a tap outside, a second request
 * without rationale, and a ROM that needs the content lowered. Each started activity is kept so it
 * can be torn down after the test. Where the result matters, the home screen is opened too, and
 * the result it receives must change its banner or show a toast.
 */
package variant.map.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.RomUtils
import com.jbase.base.utils.PermissionViewModel
import com.lorvelin.boom.MainActivity
import com.lorvelin.boom.R
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * The background location screen's check chain, started as Android starts it, beside the home
 * screen that hears its result.
 */
@RunWith(RobolectricTestRunner::class)
class LocationBackgroundPermissionActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun close() {
        // Tears down every activity started in the test so none outlives it.
        controllers.forEach { it.pause().stop().destroy() }
        // Nulls RomUtils's static bean field, so ROM info set up by one test is not reused by the
        // next.
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openHome(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()

    private fun start(): ActivityController<LocationBackgroundPermissionActivity> {
        val intent = Intent(app, LocationBackgroundPermissionActivity::class.java)
        // setup runs create, start and resume; idling then lets the checks posted to the main
        // looper run before the test looks.
        return Robolectric.buildActivity(LocationBackgroundPermissionActivity::class.java, intent)
            .setup().also { controllers += it; idle() }
    }

    private fun grantPermission() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    private fun setLocationOn(on: Boolean) =
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(on)

    private fun answerDialog(yes: Boolean) {
        // The newest dialog must be an AlertDialog that is showing; clicking and then idling lets
        // its callback finish.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(if (yes) Dialog.BUTTON_POSITIVE else Dialog.BUTTON_NEGATIVE).performClick()
        idle()
    }

    @Test
    fun permissionAndLocationOnFinishAtOnce() {
        grantPermission()
        setLocationOn(true)
        // Both preconditions are met, so the screen finishes during start without a dialog.
        assertTrue(start().get().isFinishing)
    }

    @Test
    fun locationOffAskedYesAndTurnedOnGrantsAndTellsHome() {
        val home = openHome()
        idle()
        // Before the result, home shows its no-permission view.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ivNoPermission)!!.visibility)
        grantPermission()
        setLocationOn(false)
        val activity = start().get()
        assertFalse(activity.isFinishing)

        answerDialog(yes = true)
        // Yes leads to the system location settings, started for a result.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        setLocationOn(true)
        // Turning location on before the result arrives is what lets the recheck pass.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        idle()

        assertTrue(activity.isFinishing)
        // HomeFragment's observer got 1: it refreshed its banner.
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivNoPermission)!!.visibility)
    }

    @Test
    fun locationOffAnsweredNoDeniesAndTellsHome() {
        openHome()
        idle()
        grantPermission()
        setLocationOn(false)
        val activity = start().get()
        answerDialog(yes = false)
        assertTrue(activity.isFinishing)
        // HomeFragment's observer got 0: it toasts.
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aTapOutsideTheContentCloses() {
        // No permission and location off, yet a click on the container closes the screen.
        setLocationOn(false)
        val activity = start().get()
        activity.binding.container.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun askedBeforeWithoutRationaleGuidesToAppSettingsThenRechecksOnResume() {
        setLocationOn(true)
        // A stored request time marks the permission as asked before; with no rationale to show,
        // the screen guides instead of asking.
        MMKV.defaultMMKV().encode(PermissionViewModel.KEY_REQUEST_TIME, 1_000L)
        val controller = start()
        val activity = controller.get()
        assertFalse(activity.isFinishing)

        answerDialog(yes = true)
        assertFalse(activity.isFinishing)
        grantPermission()
        // Pause and resume trigger the recheck, which now sees the grant and finishes.
        controller.pause().resume()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSpecialRomMovesTheContentDownAndFinishesWithoutAsking() {
        // Sets manufacturer and brand so RomUtils reports this ROM; the reset in close() keeps it
        // from carrying over.
        ShadowBuild.setManufacturer("vivo")
        ShadowBuild.setBrand("vivo")
        setLocationOn(true)
        val activity = start().get()
        val params = activity.binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // The top margin equals base_dp_50 in pixels, and the screen finishes even though no
        // permission was granted.
        assertEquals(activity.resources.getDimension(R.dimen.base_dp_50).toInt(), params.topMargin)
        assertTrue(activity.isFinishing)
    }
}
