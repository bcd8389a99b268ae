/*
 * Runs a flashlight screen that toggles the camera flash through a shared FlashlightController,
 * shows a compass heading from accelerometer and magnetometer readings, and offers a home-screen
 * shortcut. initView sets up the page, checks for a magnetic sensor and wires the click handlers.
 * onResume registers the sensor listeners and refreshes the shortcut button, and onPause
 * unregisters them. The on/off flag lives in a companion field, so it outlasts any one activity
 * instance and restores the lamp icon when the screen reopens. Pressing back shows an interstitial
 * ad if one is ready before the screen finishes.
 */
package com.belritec.flashlight.tools.ui.activity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityFlashlightBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.helper.AdMobInterstitialUtils
import com.belritec.flashlight.tools.ui.helper.DialogHelper
import com.belritec.flashlight.tools.ui.helper.PermissionHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.FlashlightController
import com.solralin.ad.core.IaaAdSdk

import kotlin.math.roundToInt

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FlashlightActivity :
    BaseActivity<BaseViewModel, ActivityFlashlightBinding>(),
    SensorEventListener {


    companion object {
        /**
         * Shared flash state, toggled by the lamp click and read by updateFlashIcon and the mode
         * dialog callback.
         */
        var mState: Boolean = false
    }

    /**
     * Latest accelerometer and magnetometer vectors, each null until its first event arrives;
     * onSensorChanged computes a heading only once both are set.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null
    /**
     * Filled in place on every sensor event and then read by getOrientation.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    private lateinit var sensorManager: SensorManager
    private lateinit var flashlightController: FlashlightController
    /**
     * Set to false when there is no magnetic sensor. onResume then never registers one, so
     * geomagnetic stays null and the compass never updates, although the accelerometer is still
     * registered.
     */
    private var compassAvailable = true

    override fun providePageName(): String {
        return "FlashlightActivity"
    }

    override fun initView(savedInstanceState: Bundle?) {
        CacheUtil.setPage(pageName, true)
        initAppBar()
        loadAds()
        // Obtained before initClick so the lamp handler's isInitialized guard passes.
        flashlightController = FlashlightController.getInstance(this)

        // 初始化指南针传感器
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            compassAvailable = false
            ToastUtils.showShort(getString(R.string.no_compass_sensor))
        }

        initClick()
        // Restores the lamp icon from mState, which may still be true from an earlier visit.
        updateFlashIcon()
    }

    private fun initClick() {
        mViewBind.imageFlashLamp.clickNoRepeatWithTrack(pageName) {
            PermissionHelper.checkCameraPermission(this@FlashlightActivity) {
                if (::flashlightController.isInitialized) {
                    flashlightController.apply {
                        // Flips the flag before starting or stopping, so mState and the icon
                        // always change together.
                        if (mState) {
                            mState = false
                            stopFlashing()
                            mViewBind.imageFlashLamp.setImageResource(R.drawable.ic_flash_off)
                        } else {
                            mState = true
                            runFlashMode()
                            mViewBind.imageFlashLamp.setImageResource(R.drawable.ic_flash_on)
                        }
                    }
                }
            }
        }

        mViewBind.tvCamera.clickNoRepeatWithTrack(pageName) {
            PermissionHelper.checkCameraPermission(this@FlashlightActivity) {
                ActivityUtils.startActivity(CameraActivity::class.java)
            }
        }

        // Shows the saved mode label before the user opens the dialog.
        updateModeText()
        mViewBind.tvMode.clickNoRepeatWithTrack(pageName) {
            DialogHelper.showModeDialog(this@FlashlightActivity) {
                updateModeText()
                // When the flash is already on, it is stopped and started again so the running
                // pattern is replaced after a mode change; when it is off, only the label changes.
                if (mState) {
                    flashlightController.apply {
                        stopFlashing()
                        mState = true
                        runFlashMode()
                        mViewBind.imageFlashLamp.setImageResource(R.drawable.ic_flash_on)
                    }
                }
            }
        }

        mViewBind.tvShortcut.clickNoRepeatWithTrack(pageName) {
            // Below Android O, hasPinnedShortcut always returns false, so this check never stops
            // the legacy path.
            if (hasPinnedShortcut()) {
                ToastUtils.showShort(getString(R.string.already_added))
                return@clickNoRepeatWithTrack
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createPinnedShortcut()
            } else {
                createLegacyShortcut()
            }
        }


    }

    private fun hasPinnedShortcut(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            shortcutManager?.let {
                // The id must match the one given to ShortcutInfo.Builder in createPinnedShortcut.
                return it.pinnedShortcuts.any { shortcut -> shortcut.id == "shortcut_id" }
            }
        }
        return false
    }

    private fun updateFlashIcon() {
        mViewBind.imageFlashLamp.setImageResource(
            if (mState) R.drawable.ic_flash_on
            else R.drawable.ic_flash_off
        )
    }

    private fun updateModeText() {
        // Only modes 1, 2 and 3 have labels; any other value leaves the current text unchanged.
        when (CacheUtil.mode) {
            1 -> mViewBind.tvMode.text = getString(R.string.sos)
            2 -> mViewBind.tvMode.text = getString(R.string.torch)
            3 -> mViewBind.tvMode.text = getString(R.string.music)
        }
    }

    private fun updateCompass(azimuth: Float) {
        // Example: a heading of 45.6 rounds to 46, which getCompassDirection maps to "NE", so the
        // label shows "46°NE".
        val deg = azimuth.roundToInt()
        val direction = getCompassDirection(deg)
        mViewBind.tvDegree.text = "$deg°$direction"
        // Turning the dial by the negative heading keeps its north mark pointing at magnetic north
        // as the device turns.
        mViewBind.imageCompass.rotation = -azimuth
    }

    private fun createLegacyShortcut() {
        val shortcutIntent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            putExtra("page", "flashlight")
        }

        // Sends the install-shortcut broadcast used by older launchers. The toast below appears
        // whether or not a launcher handled it.
        val addIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT").apply {
            putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
            putExtra(Intent.EXTRA_SHORTCUT_NAME, "Flashlight")
            putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this@FlashlightActivity, R.drawable.ic_flash_off))
        }
        sendBroadcast(addIntent)
        ToastUtils.showShort(getString(R.string.already_added))
    }

    private fun createPinnedShortcut() {
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        val intent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("page", "flashlight")
        }
        val shortcut = ShortcutInfo.Builder(this, "shortcut_id")
            .setShortLabel("Flashlight")
            .setLongLabel("Open Flashlight")
            .setIcon(Icon.createWithResource(this, R.drawable.ic_flash_off))
            .setIntent(intent)
            .build()
        // The pin request goes through only when the launcher supports pinning. The immutable
        // PendingIntent, with request code 0, wraps the result intent from
        // createShortcutResultIntent.
        if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported) {
            val pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcut)
            val successCallback = PendingIntent.getBroadcast(
                this, 0, pinnedShortcutCallbackIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            shortcutManager.requestPinShortcut(shortcut, successCallback.intentSender)
        } else {
            Toast.makeText(this, "Failed to get ShortcutManager or requestPinShortcut is not supported", Toast.LENGTH_SHORT).show()
        }

    }

    private fun getCompassDirection(azimuth: Int): String {
        // Uses sixteen sectors of about 22.5° each, with bounds rounded to whole degrees. 349..360
        // wraps back to N because roundToInt can turn 359.6 into 360. The else branch covers
        // anything outside 0..360.
        return when (azimuth) {
            in 0..11 -> "N"
            in 12..33 -> "NNE"
            in 34..56 -> "NE"
            in 57..78 -> "ENE"
            in 79..101 -> "E"
            in 102..123 -> "ESE"
            in 124..146 -> "SE"
            in 147..168 -> "SSE"
            in 169..191 -> "S"
            in 192..213 -> "SSW"
            in 214..236 -> "SW"
            in 237..258 -> "WSW"
            in 259..281 -> "W"
            in 282..303 -> "WNW"
            in 304..326 -> "NW"
            in 327..348 -> "NNW"
            in 349..360 -> "N"
            else -> "N"
        }
    }


    private fun loadAds() {
        // Preloads the interstitial under the same shortcut config key that onBackPressed uses to
        // fetch it.
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().shortcut)
        initNativeAd(mViewBind.nativeAdView,RemoteConfigHelper.getNativeAdConfigValue().flashlight)
    }

    private fun initAppBar() {
        mViewBind.toolbar.toolbar.setupToolbar(
            pageName,
            getString(R.string.flashlight),
            R.drawable.arrow_left,
            onImageClick = {
                onBackPressed()
            }
        )
    }

    /**
     * Accuracy changes are ignored; every reading is used as it arrives.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onBackPressed() {
        // Returns null when no ad has loaded, and in that case nothing is shown. The screen closes
        // either way.
        val ad = IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().shortcut)
        ad?.showInterstitial(this)

        // Clears the shared interstitial unit id before the screen closes.
        AdMobInterstitialUtils.adUnitId = ""
        super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        // A single call removes every sensor this activity registered, both the accelerometer and
        // the magnetometer.
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
        if (compassAvailable) {
            sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI
            )
        }
        // Checked on every resume because the pin request finishes outside this screen. A pinned
        // shortcut greys the text and shows the "off" icon.
        if (hasPinnedShortcut()) {
            mViewBind.tvShortcut.setTextColor(Color.parseColor("#5A5A5A"))
            mViewBind.tvShortcut.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_shortcut_off,
                0,
                0
            )

        } else {
            mViewBind.tvShortcut.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_shortcut,
                0,
                0
            )
        }

    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // The arrays are cloned because the framework may reuse event.values after the
            // callback returns.
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values.clone()
        }

        val g = gravity
        val m = geomagnetic
        if (g != null && m != null) {
            // getRotationMatrix returns false when the vectors give no usable result, for example
            // in free fall. The compass then keeps its last heading.
            if (SensorManager.getRotationMatrix(rotationMatrix, null, g, m)) {
                SensorManager.getOrientation(rotationMatrix, orientationAngles)
                // Element 0 is the azimuth in radians, from -π to π. A value of -90° becomes 270
                // after the correction below, which shows as "W".
                var azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
                if (azimuth < 0) azimuth += 360f
                updateCompass(azimuth)
            }
        }
    }
}
