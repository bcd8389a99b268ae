package com.belritec.flashlight.tools.service

import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import android.os.SystemClock
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.FlashlightController
import com.belritec.flashlight.tools.utils.VibrationManager
import kotlin.math.sqrt

/**
 * Shake to toggle the torch: the accelerometer; a shake stronger than the chosen sensitivity allows (1-10: from
 * 3 g down to 1.2 g) turns the torch on or off, with a short vibration if chosen.
 */
class ShakeService : Service(), SensorEventListener {
    private lateinit var sensorManager: SensorManager
    private var lastShake = -SHAKE_GAP_MS

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onDestroy() {
        sensorManager.unregisterListener(this)
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        val g = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = SystemClock.elapsedRealtime()
        // One shake shakes for a while: the torch toggles at most once a second.
        if (g < 1f + (11 - CacheUtil.getShakeSensitivityValue()) * 0.2f || now - lastShake < SHAKE_GAP_MS) return
        lastShake = now
        val torch = FlashlightController.getInstance(this)
        if (torch.isTorchOn) torch.stopFlashing() else torch.setTorchOn(true)
        if (CacheUtil.getShakeVibrationSwitch()) {
            VibrationManager.init(this)
            VibrationManager.vibrate(longArrayOf(0, 100), -1)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private const val SHAKE_GAP_MS = 1000L
    }
}
