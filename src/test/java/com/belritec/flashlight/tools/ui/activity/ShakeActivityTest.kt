/*
 * Follows the shake-to-light flow. An accelerometer is registered before the shake screen opens.
 * The settings screen is opened twice through Screens.next() to prove its choices were saved. The
 * switch then asks for the shake service. Robolectric only records start requests, so the service
 * is built by hand from the recorded intent. A synthetic sensor event then reaches its listener,
 * and the torch and vibrator states are read back.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Vibrator
import com.belritec.flashlight.tools.service.ShakeService
import com.belritec.flashlight.tools.service.Torch
import com.belritec.flashlight.tools.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ShakeActivityTest {
    /**
     * The chosen sensitivity (8 of 10: 1.6 g) and vibration switch are kept; switched on, the shake service runs and a 1.8 g
     * shake, too weak for the middle setting, lights the torch with a buzz; switched off, the service stops.
     */
    @Test
    fun shakeAtTheChosenSensitivityTogglesTheTorch() {
        Torch.setUp()
        val sensors = shadowOf(Torch.app.getSystemService(SensorManager::class.java))
        // Added to the shadow sensor manager before anything opens, so a lookup of
        // TYPE_ACCELEROMETER finds it.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val shake = Screens.open(ShakeActivity::class.java)
        val shakeService = Intent(Torch.app, ShakeService::class.java).component

        Torch.click(shake.mViewBind.tvSetting)
        (Screens.next() as SettingShakeActivity).mViewBind.apply {
            // Progress is zero-based, so 7 is the eighth of ten steps. The click turns vibration
            // off, as the second visit confirms.
            sensitivitySeekbar.progress = 7
            vibrationSwitch.performClick()
        }
        // The settings screen is reopened so its controls show the stored values. The click turns
        // vibration back on, which the buzz check below needs.
        Torch.click(shake.mViewBind.tvSetting)
        (Screens.next() as SettingShakeActivity).mViewBind.apply {
            assertEquals(7, sensitivitySeekbar.progress)
            assertFalse(vibrationSwitch.isChecked)
            vibrationSwitch.performClick()
        }

        shake.mViewBind.shakeSwitch.performClick()
        assertTrue(CacheUtil.shakeSwitch)
        // Other start requests may be queued ahead, so the queue is drained until the shake
        // service's own request.
        val started = generateSequence { shadowOf(Torch.app).nextStartedService }.first { it.component == shakeService }
        // The service is built from the very intent the app sent, and startCommand runs its start
        // with flags 0 and start id 1.
        val service = Robolectric.buildService(ShakeService::class.java, started).create().startCommand(0, 1)
        // The event is 1.8 times Earth's gravity on the z axis, which the test expects to clear
        // the chosen setting's threshold.
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 1.8f * SensorManager.GRAVITY_EARTH)).build()
        )
        assertTrue(Torch.on)
        assertTrue(shadowOf(Torch.app.getSystemService(Vibrator::class.java)).isVibrating)

        // Switching off clears the cached flag and asks to stop the same component. destroy() then
        // runs the built service's teardown.
        shake.mViewBind.shakeSwitch.performClick()
        assertFalse(CacheUtil.shakeSwitch)
        assertEquals(shakeService, shadowOf(Torch.app).nextStoppedService.component)
        service.destroy()
    }
}
