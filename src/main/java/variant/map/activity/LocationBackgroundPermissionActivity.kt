/*
 * Hosts a screen that asks for background location access and reports the outcome through
 * LiveEventBinder as 1 for granted or 0 for denied before finishing. runPermissionChecks tries a
 * fixed chain of checks, and the first one that takes over the flow stops the chain. A check takes
 * over by showing AskBackGroundLocationDialog, opening a settings page, asking the system location
 * service, or starting the runtime request. PermissionViewModel stores the last request time,
 * which decides between asking in-app and steering to settings. When the app details page is
 * opened, recheckOnResume makes onResume re-read the permission state on return and report it.
 */
package variant.map.activity

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvelin.boom.R
import com.lorvelin.boom.databinding.ActivityBackgroundPermissionBinding
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.animateIn
import com.telravik.tool.base.ext.setOnSafeClick
import com.jbase.base.utils.PermissionViewModel
import com.variant.bus.activity.resultcontract.LocationServiceResultContract
import kotlin.jvm.JvmField
import unnamed.EventTracker
import unnamed.LiveEventBinder
import unnamed.NetworkTypeUtil
import unnamed.PolicyChecker
import unnamed.PromptRecord
import unnamed.RomChecker
import unnamed.SettingsNavigator
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.UserSession
import variant.map.dialog.AskBackGroundLocationDialog

/**
 * 请求后台定位权限
 */
@RequiresApi(Build.VERSION_CODES.Q)
@Route(path = "/variant/LocationBackgroundPermissionActivity")
class LocationBackgroundPermissionActivity : AbstractActivity<ActivityBackgroundPermissionBinding>() {
    /**
     * Holds exactly one permission; permissions[0] feeds the rationale check and the whole array
     * is spread into PermissionUtils.
     */
    private val permissions = arrayOf(StringDecoder.decode(""))

    @Autowired
    @JvmField
    var launchedFromOutside = false

    /**
     * Read only in requestBackgroundPermission, where it makes isSpecialRom devices get the
     * settings guide instead of finishing silently.
     */
    @Autowired
    @JvmField
    var guideToSettings = false     // 是否直接引导设置

    /**
     * Scoped to this activity's ViewModelStore; a request time of 0 is saved on grant or when the
     * chain runs through, and the current time on denial.
     */
    private val permissionViewModel: PermissionViewModel by ViewModelLazy(
        PermissionViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }
    )

    /**
     * Reassigned by both checkLocationService and showAppSettingsGuide, so it only refers to the
     * most recently created dialog.
     */
    private var askDialog: AskBackGroundLocationDialog? = null

    /**
     * Null until initView registers the contract; the safe call in checkLocationService skips the
     * launch if registration has not happened.
     */
    private var locationServiceLauncher: ActivityResultLauncher<String>? = null

    /**
     * Set just before leaving for the app details page, so the next onResume knows it is returning
     * from settings and must report a result.
     */
    private var recheckOnResume = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityBackgroundPermissionBinding {
        return ActivityBackgroundPermissionBinding.inflate(inflater)
    }

    /**
     * Tapping the container finishes without posting any result. On the ROMs matched by RomUtils
     * or RomChecker, the content is pushed down by a 50dp top margin.
     */
    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        binding.container.setOnSafeClick {
            finish()
        }
        locationServiceLauncher = registerForActivityResult(LocationServiceResultContract()) { isGranted ->
            onLocationResult(isGranted)
        }
        if (RomUtils.isVivo() || RomUtils.isXiaomi() || RomUtils.isHuawei() || RomChecker.isRestrictedRom()) {
            val layoutParams = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = resources.getDimension(R.dimen.base_dp_50).toInt()
            binding.contentLayout.layoutParams = layoutParams
        }
    }

    /**
     * The flag is cleared before the check so a later resume does not report a second time; both
     * background permission and location service must be on to count as granted.
     */
    override fun onResume() {
        super.onResume()
        if (recheckOnResume) {
            recheckOnResume = false
            if (UserSession.hasBackgroundLocationPermission() && UserSession.isLocationEnabled(this)) {
                finishOnGranted()
            } else {
                finishOnDenied()
            }
        }
    }

    /**
     * Order matters: network and device policy is checked first, then the location service, the
     * never-ask-again case and, last, the actual request. If every check declines, the saved
     * request time resets to 0 and the screen closes with no event.
     */
    override fun runPermissionChecks() {
        if (checkBackgroundPolicy()) return
        if (checkInvalidState()) return
        if (checkLocationService()) return
        if (guideIfNeverAskAgain()) return
        if (requestBackgroundPermission()) return
        permissionViewModel.saveRequestTime(0L)
        finish()
    }

    /**
     * True only while the given prompt has not been recorded as shown and the device matches a
     * PolicyChecker vendor check or brand comparison.
     */
    private fun isSpecialRom(): Boolean = PromptRecord.isShown(StringDecoder.decode("")).not() &&
            (PolicyChecker.isVivoDevice() ||
                    PolicyChecker.isHuaweiDevice() ||
                    StringDecoder.decode("") == PolicyChecker.getBrand())

    //检查系统定位开关是否开启
    private fun checkLocationService(): Boolean {
        // When the system location switch is off, the dialog's positive answer launches the
        // location service contract, whose result arrives in onLocationResult.
        if (UserSession.isLocationEnabled(this).not()) {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            )
            askDialog = AskBackGroundLocationDialog(this)
            askDialog?.setMessage(StringDecoder.decode(""))
            askDialog?.setOnResult {
                if (it) {
                    locationServiceLauncher?.launch("")
                } else {
                    finishOnDenied()
                }
            }
            askDialog?.show()
            return true
        }
        return false
    }

    /**
     * Applies only when the permission or the location service is missing, and only once per
     * PromptRecord key, on a matching device and network type. In that case it opens a settings
     * page and reports denial.
     */
    private fun checkInvalidState(): Boolean {
        if (!UserSession.hasBackgroundLocationPermission() || !UserSession.isLocationEnabled(this)) {
            if ((NetworkTypeUtil.getNetworkType(application) == StringDecoder.decode("")) && PolicyChecker.isHuaweiDevice() &&
                !PromptRecord.isShown(StringDecoder.decode(""))
            ) {
                SettingsNavigator.open(this, StringDecoder.decode(""))
                finishOnDenied()
                return true
            }
        }
        return false
    }

    /**
     * Skipped once the permission is held. With a matching device and network, it always takes
     * over: after an earlier request it opens one of two settings pages, depending on the location
     * switch. The first time, it opens settings when location is off, or else shows the guide
     * dialog.
     */
    private fun checkBackgroundPolicy(): Boolean {
        if (UserSession.hasBackgroundLocationPermission()) return false
        val netType = NetworkTypeUtil.getNetworkType(application)
        if (PolicyChecker.isHuaweiDevice() && netType != null &&
            netType in arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""))
        ) {
            if (permissionViewModel.hasRequestedBefore()) {
                if (!UserSession.isLocationEnabled(this)) {
                    SettingsNavigator.open(this, StringDecoder.decode(""))
                } else {
                    SettingsNavigator.open(this, StringDecoder.decode(""))
                }
                finishOnDenied()
            } else {
                if (!UserSession.isLocationEnabled(this)) {
                    SettingsNavigator.open(this, StringDecoder.decode(""))
                    finishOnDenied()
                } else {
                    showAppSettingsGuide()
                }
            }
            return true
        }
        return false
    }

    /**
     * After an earlier request, a false rationale result means the system will no longer show the
     * prompt, so only the settings guide is left.
     */
    private fun guideIfNeverAskAgain(): Boolean {
        if (UserSession.hasBackgroundLocationPermission())
            return false
        if (permissionViewModel.hasRequestedBefore() &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
        ) {
            showAppSettingsGuide()
            return true
        }
        return false
    }

    /**
     * Returns false only when the permission is already held. Every other path either finishes,
     * shows the guide or starts the runtime request.
     */
    private fun requestBackgroundPermission(): Boolean {
        if (!UserSession.hasBackgroundLocationPermission()) {
            if (isSpecialRom() && guideToSettings) {
                showAppSettingsGuide()
                return true
            }
            if (isSpecialRom()) {
                finish()
                return true
            }
            PromptRecord.markShown(StringDecoder.decode(""))
            // Uses PromptRecord.markShown, which isSpecialRom and checkInvalidState read back
            // through PromptRecord.isShown. The dimmed background and animated content appear only
            // on this path, behind the system prompt.
            binding.container.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.contentLayout.animateIn()
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            )
            PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                    )
                    permissionViewModel.saveRequestTime(0L)
                    finishOnGranted()
                }

                override fun onDenied() {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                    )
                    // The saved time makes hasRequestedBefore-based branches in later runs choose
                    // the settings routes.
                    permissionViewModel.saveRequestTime(System.currentTimeMillis())
                    finishOnDenied()
                }
            }).request()
            return true
        }
        return false
    }

    /**
     * Opens the confirmation dialog; declining reports denial.
     */
    private fun showAppSettingsGuide() {
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        askDialog = AskBackGroundLocationDialog(this)
        askDialog?.setOnResult {
            if (it) {
                val netType = NetworkTypeUtil.getNetworkType(application)
                // On a matching device and network, it retries the in-app request instead of
                // leaving for settings; the return value is ignored.
                if (PolicyChecker.isHuaweiDevice() && netType != null &&
                    netType in arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""))
                ) {
                    requestBackgroundPermission()
                } else {
                    // 引导至系统设置手动开启
                    recheckOnResume = true
                    AppUtils.launchAppDetailsSettings()
                }
            } else {
                finishOnDenied()
            }
        }
        askDialog?.show()
    }

    /**
     * Receives the location service contract's result. If location was enabled but the permission
     * is still missing, it moves on to the runtime request.
     */
    private fun onLocationResult(isGranted: Boolean) {
        if (isGranted) {
            if (UserSession.hasBackgroundLocationPermission()) {
                finishOnGranted()
            } else if (requestBackgroundPermission().not()) {
                finishOnDenied()
            }
        } else {
            finishOnDenied()
        }
    }

    /**
     * Posts 1 under the decoded event key before closing, so observers learn the result even
     * though this screen returns no activity result.
     */
    private fun finishOnGranted() {
        LiveEventBinder.post(StringDecoder.decode(""), 1)
        finish()
    }

    /**
     * Posts 0 under the same decoded key as finishOnGranted before closing.
     */
    private fun finishOnDenied() {
        LiveEventBinder.post(StringDecoder.decode(""), 0)
        finish()
    }
}
