/*
 * Drives the flash-alert settings screen: a master switch gates every other control, while a call
 * switch and a message switch decide which events may trigger flashing, and a seekbar sets the
 * flash interval. All choices are read from and written back to CacheUtil, so the screen only
 * mirrors stored state and never holds its own copy apart from the views. The master switch needs
 * the camera permission, the call switch needs phone-state permission and starts
 * PhoneStateService, and the message switch needs notification-listener access granted in system
 * settings. enableControls and disableControls restyle the whole screen from the current switch
 * states; they run at start-up, on every master toggle and on every resume. Leaving the screen
 * shows a ready interstitial ad, if there is one, before closing.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.widget.SeekBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityBelritecBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.service.PhoneStateService
import com.belritec.flashlight.tools.ui.helper.AdMobInterstitialUtils
import com.belritec.flashlight.tools.ui.helper.PermissionHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.FlashlightController
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Screen for turning flash alerts on or off and for tuning when and how the flash fires.
 */
class BelriTecActivity : BaseActivity<BaseViewModel, ActivityBelritecBinding>() {
    private var flashlightController: FlashlightController? = null

    /**
     * 每次回调的步长
     */
    private val interval = 50

    /**
     * The returned name becomes pageName, which is used for CacheUtil.setPage, the toolbar setup
     * and click tracking.
     */
    override fun providePageName(): String {
        return "BelriTecActivity"
    }

    override fun initView(savedInstanceState: Bundle?) {
        CacheUtil.setPage(pageName, true)
        initAppBar()
        loadNativeAd()
        flashlightController = FlashlightController.getInstance(this)

        // The stored master state is restored only while the camera permission is held; without it
        // the stored flag is cleared first, so a revoked permission always shows the switch off.
        mViewBind.switchButton.post {
            if (XXPermissions.isGranted(this, Permission.CAMERA)) {
                mViewBind.switchButton.setCheckedImmediately(CacheUtil.switchButton)
            } else {
                CacheUtil.switchButton = false
                mViewBind.switchButton.setCheckedImmediately(CacheUtil.switchButton)
            }
        }
        mViewBind.switchButtonCall.post {
            mViewBind.switchButtonCall.setCheckedImmediately(CacheUtil.switchCallButton)
        }
        // The inner post is queued behind the three posts above, so the master, call and message
        // switches already hold their stored states. enableControls then reads those states to
        // colour the child switches. Without notification-listener access the message switch
        // shows off and the stored flag is left as it is.
        mViewBind.switchButtonMessage.post {
            mViewBind.switchButtonMessage.setCheckedImmediately(CacheUtil.switchSMSButton && isNotificationListenerEnabled())
            mViewBind.switchButton.post {
                if (mViewBind.switchButton.isChecked) {
                    enableControls()
                } else {
                    disableControls()
                }
            }
        }

        // Unlike the child switches, toggling this one persists the flag only when the camera
        // permission is held; without it, turning the switch on leads to a permission request.
        mViewBind.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (XXPermissions.isGranted(this, Permission.CAMERA)) {
                CacheUtil.switchButton = isChecked
                if (isChecked) {
                    enableControls()
                } else {
                    disableControls()
                }
            } else {
                if (!isChecked) {
                    // Turning off without permission needs no work, and this early return also
                    // stops a loop if the forced false assignment below calls this listener again.
                    return@setOnCheckedChangeListener
                }
                // Only this callback turns the switch back on and enables the controls; the lines
                // after it still run straight away and force everything off until that happens.
                PermissionHelper.checkCameraPermission(this) {
                    CacheUtil.switchButton = true
                    mViewBind.switchButton.isChecked = true
                    enableControls()
                }
                CacheUtil.switchButton = false
                mViewBind.switchButton.isChecked = false
                disableControls()
            }
        }

        // Each branch writes the stored flag and picks colours on its own, because enableControls
        // only recolours this switch when the master switch changes.
        mViewBind.switchButtonCall.setOnCheckedChangeListener { view, isChecked ->
            if (XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)) {
                CacheUtil.switchCallButton = isChecked
                val switchButton = mViewBind.switchButtonCall
                if (isChecked) {
                    val intent = Intent(this, PhoneStateService::class.java)
                    // PhoneStateService is started only when the switch is turned on; turning it
                    // off changes just the flag and the colours.
                    startService(intent)
                    switchButton.setThumbColorRes(R.color.white)
                    switchButton.setBackColorRes(R.color.color_FF7E0C)
                    switchButton.setTextColor(ColorUtils.getColor(R.color.white))
                } else {
                    switchButton.setThumbColorRes(R.color.color_FF7E0C)
                    switchButton.setBackColorRes(R.color.white)
                    switchButton.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))
                }
            } else if (isChecked) {
                // As with the camera case, the switch is turned on and the service started only
                // from this callback, while the lines after it force the switch off at once.
                PermissionHelper.checkCallPermission(this) {
                    val intent = Intent(this, PhoneStateService::class.java)
                    startService(intent)

                    mViewBind.switchButtonCall.isChecked = true
                    CacheUtil.switchCallButton = true
                    val switchButton = mViewBind.switchButtonCall
                    switchButton.setThumbColorRes(R.color.white)
                    switchButton.setBackColorRes(R.color.color_FF7E0C)
                    switchButton.setTextColor(ColorUtils.getColor(R.color.white))
                }

                mViewBind.switchButtonCall.isChecked = false
                val switchButton = mViewBind.switchButtonCall
                switchButton.setThumbColorRes(R.color.color_FF7E0C)
                switchButton.setBackColorRes(R.color.color_F4F4F4)
                switchButton.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))
            }
        }

        // The stored flag is written only when the switch is turned off or when listener access
        // already exists, so it never records true without that access.
        mViewBind.switchButtonMessage.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked && !isNotificationListenerEnabled()) {
                // Turning on without access opens the system notification-listener settings and
                // reverts the switch; the user must come back and switch it on again.
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                startActivity(intent)
                mViewBind.switchButtonMessage.isChecked = false
            } else {
                CacheUtil.switchSMSButton = isChecked
                val switchButton = mViewBind.switchButtonMessage
                if (isChecked) {
                    switchButton.setThumbColorRes(R.color.white)
                    switchButton.setBackColorRes(R.color.color_FF7E0C)
                    switchButton.setTextColor(ColorUtils.getColor(R.color.white))
                } else {
                    switchButton.setThumbColorRes(R.color.color_FF7E0C)
                    switchButton.setBackColorRes(R.color.white)
                    switchButton.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))
                }
            }
        }

        // Progress shown while dragging is snapped to multiples of interval, but the value is
        // stored only when the drag ends.
        mViewBind.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Integer division drops the remainder, so progress 137 becomes 137 / 50 * 50
                    // = 100, and 49 becomes 0.
                    val roundedProgress = (progress / interval) * interval
                    seekBar?.progress = roundedProgress
                    mViewBind.tvSpeed.text = "${roundedProgress}ms"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Snaps the final position once more and saves it as CacheUtil.patternTime, which
            // enableControls and disableControls later read back into the seekbar and label.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    val roundedProgress = (it.progress / interval) * interval
                    it.progress = roundedProgress
                    CacheUtil.patternTime = roundedProgress.toLong()
                    mViewBind.tvSpeed.text = "${roundedProgress}ms"
                }
            }
        })

        initClick()
    }

    /**
     * The interstitial preloaded here uses the same belriTec config value that onBackPressed uses
     * to fetch a ready ad.
     */
    private fun loadNativeAd() {
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().belriTec)
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().belriTec)
    }

    private fun initAppBar() {
        // The navigation arrow calls onBackPressed, so leaving through the toolbar also goes
        // through the ad path; the menu handler reports true only for the how-to-use item.
        mViewBind.toolbar.toolbar.setupToolbar(pageName, getString(R.string.flash_alert), R.drawable.arrow_left, R.menu.menu_how_to_use, {
            onBackPressed()
        }, {
            if (it.itemId == R.id.how_to_use) {
                ActivityUtils.startActivity(HelpGuideActivity::class.java)
                true
            } else {
                false
            }
        })
    }

    private fun initClick() {
        // Choosing apps needs notification-listener access, so without it the user is sent to the
        // system settings screen instead.
        mViewBind.clickSelectApp.clickNoRepeatWithTrack(pageName) {
            if (!isNotificationListenerEnabled()) {
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                startActivity(intent)
            } else {
                ActivityUtils.startActivity(SelectAppActivity::class.java)
            }
        }

        mViewBind.clickFlashingType.clickNoRepeatWithTrack(pageName) {
            ActivityUtils.startActivity(FlashingTypeActivity::class.java)
        }

        mViewBind.tvTest.clickNoRepeatWithTrack(pageName) {
            // A test run opens CallActivity only after the camera permission is granted.
            PermissionHelper.checkCameraPermission(this@BelriTecActivity) {
                startActivity(Intent(this@BelriTecActivity, CallActivity::class.java))
            }
        }
        mViewBind.clickSettings.clickNoRepeatWithTrack(pageName) {
            ActivityUtils.startActivity(AdvancedSettingActivity::class.java)
        }
    }

    /**
     * Reads the secure setting that lists enabled notification listeners as flattened component
     * names joined by colons, and returns true when any entry belongs to this app's package.
     */
    private fun isNotificationListenerEnabled(): Boolean {
        val pkgName = packageName
        val flat = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        // A missing setting gives null; that case, and entries that do not parse into a
        // ComponentName, count as no access.
        if (flat != null) {
            val names = flat.split(":").toTypedArray()
            for (name in names) {
                val cn = ComponentName.unflattenFromString(name)
                if (cn != null) {
                    // Only the package is compared, so any listener component of this app counts.
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * Greys out the whole screen while the master switch is off; the stored call and message
     * states are kept, so enableControls can restore their colours later.
     */
    private fun disableControls() {
        val bt = mViewBind.switchButton
        bt.setThumbColorRes(R.color.color_FF7E0C)
        bt.setBackColorRes(R.color.color_F4F4F4)
        bt.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))

        mViewBind.clickSelectApp.isEnabled = false
        mViewBind.clickFlashingType.isEnabled = false
        mViewBind.tvTest.isEnabled = false
        mViewBind.clickSettings.isEnabled = false

        mViewBind.imageCall.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))
        mViewBind.tvCall.setTextColor(ColorUtils.getColor(R.color.color_656565))

        val switchButton = mViewBind.switchButtonCall
        // Child switches are disabled as well as greyed, so they cannot be toggled while flash
        // alerts are off.
        switchButton.isEnabled = false
        switchButton.setThumbColorRes(R.color.color_828282)
        switchButton.setBackColorRes(R.color.color_656565)
        switchButton.setTextColor(ColorUtils.getColor(R.color.color_828282))
        switchButton.refreshDrawableState()

        mViewBind.imageMessage.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))
        mViewBind.tvMessage.setTextColor(ColorUtils.getColor(R.color.color_656565))

        val switchButtonMessage = mViewBind.switchButtonMessage
        switchButtonMessage.isEnabled = false
        switchButtonMessage.setThumbColorRes(R.color.color_828282)
        switchButtonMessage.setBackColorRes(R.color.color_656565)
        switchButtonMessage.setTextColor(ColorUtils.getColor(R.color.color_828282))
        switchButtonMessage.refreshDrawableState()

        mViewBind.tvSelectApp.setTextColor(ColorUtils.getColor(R.color.color_656565))
        mViewBind.imageSelectArrow.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))


        mViewBind.imageFlashingType.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))
        mViewBind.tvFlashingTypeTitle.setTextColor(ColorUtils.getColor(R.color.color_656565))
        mViewBind.tvFlashingType.setTextColor(ColorUtils.getColor(R.color.color_656565))
        // The flashing-type label is refreshed from CacheUtil here and in enableControls, which is
        // how a choice made in FlashingTypeActivity appears once onResume runs.
        mViewBind.tvFlashingType.text = getString(CacheUtil.flashingType.nameRes)
        mViewBind.imageFlashingTypeArrow.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))

        mViewBind.imageSpeed.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))
        mViewBind.tvSpeedTitle.setTextColor(ColorUtils.getColor(R.color.color_656565))

        mViewBind.tvSpeed.setTextColor(ColorUtils.getColor(R.color.color_656565))
        // Consume touches so the seekbar cannot be dragged while disabled
        mViewBind.seekbar.setOnTouchListener { _, _ -> true }
        mViewBind.seekbar.setProgressBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))
        mViewBind.seekbar.progressTintList = ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565))
        mViewBind.seekbar.setThumbTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))
        // Seekbar and label are reloaded from the stored interval, so both match
        // CacheUtil.patternTime even while disabled.
        mViewBind.seekbar.progress = CacheUtil.patternTime.toInt()
        mViewBind.tvSpeed.text = "${CacheUtil.patternTime}ms"

        mViewBind.tvTest.isSelected = false

        mViewBind.imageSetting.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))
        mViewBind.tvSetting.setTextColor(ColorUtils.getColor(R.color.color_656565))
        mViewBind.imageSettingArrow.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_656565)))
    }

    /**
     * Restores active colours, reads each child switch's checked state to pick its on or off
     * colours, and reloads the stored interval and flashing type.
     */
    private fun enableControls() {
        val bt = mViewBind.switchButton
        bt.setThumbColorRes(R.color.white)
        bt.setBackColorRes(R.color.color_FF7E0C)
        bt.setTextColor(ColorUtils.getColor(R.color.white))

        mViewBind.clickSelectApp.isEnabled = true
        mViewBind.clickFlashingType.isEnabled = true
        mViewBind.tvTest.isEnabled = true
        mViewBind.clickSettings.isEnabled = true
        mViewBind.imageCall.setImageTintList(null)
        mViewBind.tvCall.setTextColor(ColorUtils.getColor(R.color.color_371D00))
        val switchButton = mViewBind.switchButtonCall
        switchButton.isEnabled = true
        // Checked call and message switches get the orange background and white thumb, and
        // unchecked ones get the white background and orange thumb, the same pairs their own
        // listeners use.
        if (switchButton.isChecked) {
            switchButton.setThumbColorRes(R.color.white)
            switchButton.setBackColorRes(R.color.color_FF7E0C)
            switchButton.setTextColor(ColorUtils.getColor(R.color.white))
        } else {
            switchButton.setThumbColorRes(R.color.color_FF7E0C)
            switchButton.setBackColorRes(R.color.white)
            switchButton.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))
        }
        switchButton.refreshDrawableState()


        mViewBind.imageMessage.setImageTintList(null)
        mViewBind.tvMessage.setTextColor(ColorUtils.getColor(R.color.color_371D00))

        val switchButtonMessage = mViewBind.switchButtonMessage
        switchButtonMessage.isEnabled = true
        if (switchButtonMessage.isChecked) {
            switchButtonMessage.setThumbColorRes(R.color.white)
            switchButtonMessage.setBackColorRes(R.color.color_FF7E0C)
            switchButtonMessage.setTextColor(ColorUtils.getColor(R.color.white))
        } else {
            switchButtonMessage.setThumbColorRes(R.color.color_FF7E0C)
            switchButtonMessage.setBackColorRes(R.color.white)
            switchButtonMessage.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))
        }
        switchButtonMessage.refreshDrawableState()


        mViewBind.tvSelectApp.setTextColor(ColorUtils.getColor(R.color.color_371D00))
        mViewBind.imageSelectArrow.setImageTintList(null)


        mViewBind.imageFlashingType.setImageTintList(null)
        mViewBind.tvFlashingTypeTitle.setTextColor(ColorUtils.getColor(R.color.color_371D00))
        mViewBind.tvFlashingType.setTextColor(ColorUtils.getColor(R.color.color_FF7E0C))
        mViewBind.tvFlashingType.text = getString(CacheUtil.flashingType.nameRes)
        mViewBind.imageFlashingTypeArrow.setImageTintList(null)

        mViewBind.imageSpeed.setImageTintList(null)
        mViewBind.tvSpeedTitle.setTextColor(ColorUtils.getColor(R.color.color_371D00))

        mViewBind.tvSpeed.setTextColor(ColorUtils.getColor(R.color.color_FF7E0C))
        // Returning false lets touches reach the seekbar again, undoing the blocking listener set
        // by disableControls.
        mViewBind.seekbar.setOnTouchListener { _, _ -> false }
        mViewBind.seekbar.setProgressBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_B4B4B4)))
        mViewBind.seekbar.progressTintList = ColorStateList.valueOf(ColorUtils.getColor(R.color.color_FF7E0C))
        mViewBind.seekbar.setThumbTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_FF7E0C)))
        mViewBind.seekbar.progress = CacheUtil.patternTime.toInt()
        mViewBind.tvSpeed.text = "${CacheUtil.patternTime}ms"

        // Selection on the test button marks it active; disableControls clears it.
        mViewBind.tvTest.isSelected = true

        mViewBind.imageSetting.setImageTintList(null)
        mViewBind.tvSetting.setTextColor(ColorUtils.getColor(R.color.color_371D00))
        mViewBind.imageSettingArrow.setImageTintList(null)
    }

    /**
     * Reapplies the styling after returning from other screens, so changes made there to the
     * stored flashing type or interval are shown; the posted block runs after views already queued
     * work, such as the state restores in initView.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.switchButton.post {
            // Only the master switch's current checked state is read here; the child switches keep
            // whatever state they already hold.
            if (mViewBind.switchButton.isChecked) {
                enableControls()
            } else {
                disableControls()
            }
        }
    }

    override fun onBackPressed() {
        // getReadyInterstitialAd may return null, for example when nothing is loaded, and in that
        // case the screen closes with no ad.
        val ad = IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().belriTec)
        ad?.showInterstitial(this)
        // adUnitId is reset before the screen closes, whether or not an ad was shown.
        AdMobInterstitialUtils.adUnitId = ""
        super.onBackPressed()
    }
}
