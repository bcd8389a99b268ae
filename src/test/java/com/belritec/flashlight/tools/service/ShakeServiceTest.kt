/*
 * Creates ShakeService against a shadow accelerometer and sends readings along z in multiples of
 * g. At sensitivity 5, a 1.5 g reading leaves the torch off and a 3 g reading turns it on and
 * vibrates. A second 3 g reading at once is ignored, and one after a second of looper time turns
 * the torch off.
 */
package com.belritec.flashlight.tools.service

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Vibrator
import com.belritec.flashlight.tools.utils.CacheUtil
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
class ShakeServiceTest {
    /** Sensitivity 5 asks for 2.2 g: 3 g toggles the torch (at most once a second), 1.5 g does not. */
    @Test
    fun shakeOverTheThresholdTogglesTheTorch() {
        Torch.setUp()
        CacheUtil.setShakeSensitivityValue(5)
        val sensors = shadowOf(Torch.app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Added before the service is created so the service has an accelerometer to register on.
        sensors.addSensor(accelerometer)
        Robolectric.buildService(ShakeService::class.java).create()
        fun shake(g: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, g * SensorManager.GRAVITY_EARTH)).build()
        )

        shake(1.5f)
        assertFalse(Torch.on)
        shake(3f)
        assertTrue(Torch.on)
        assertTrue(shadowOf(Torch.app.getSystemService(Vibrator::class.java)).isVibrating)
        // Repeated within the same second, so the torch does not toggle back.
        shake(3f)
        assertTrue(Torch.on)
        // A second of looper time passes, so the next shake toggles again.
        Torch.idle(1000)
        shake(3f)
        assertFalse(Torch.on)
    }
}
