package com.belritec.flashlight.tools.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.belritec.flashlight.tools.ui.activity.TouchOffActivity
import com.belritec.flashlight.tools.ui.enums.SoundTypeEnum
import com.belritec.flashlight.tools.ui.helper.MediaHelper
import com.belritec.flashlight.tools.ui.helper.NotificationUtils
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.DetectorController
import com.belritec.flashlight.tools.utils.FlashlightController

/**
 * Clap to find phone, as a foreground service (microphone): DetectorController listens; a clap sounds the chosen
 * alarm for the chosen time, flashes in the chosen light mode and vibrates in the chosen mode if those are on, and
 * opens TouchOffActivity. When the time is up it listens again; stopping the service ends all of it.
 */
class PhoneFinderService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val detector by lazy { DetectorController.getInstance(::alarm) }
    private var alarming = false
    private val timeUp = Runnable {
        stopAlarm()
        detector.start()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationUtils.buildAliveNotification(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NotifyService.NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        } else {
            startForeground(NotifyService.NOTIFICATION_ID, notification)
        }
        if (!alarming) detector.start()
        return START_NOT_STICKY
    }

    private fun alarm() {
        alarming = true
        val sound = CacheUtil.getSoundType()
        MediaHelper.play(
            this,
            rawId = sound.audioRes,
            filePath = if (sound == SoundTypeEnum.Customize) "custom/sound.mp3" else "",
            loop = true,
            bluetoothChannel = true
        )
        if (CacheUtil.getFlashLight()) {
            // LightModeEnum.type: 2 SOS, 3 Disco, else (1, or none saved) Default.
            FlashlightController.getInstance(this).flash(
                when (CacheUtil.getLightMode()) {
                    2 -> FlashlightController.SOS
                    3 -> longArrayOf(100, 100)
                    else -> longArrayOf(500, 500)
                }
            )
        }
        if (CacheUtil.getVibration()) MediaHelper.vibrate(this)
        startActivity(Intent(this, TouchOffActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // CacheUtil.getSoundTime is the index of the 15s / 30s / 1m / 2m label.
        handler.postDelayed(timeUp, SOUND_SECONDS[CacheUtil.getSoundTime()] * 1000L)
    }

    private fun stopAlarm() {
        alarming = false
        handler.removeCallbacks(timeUp)
        MediaHelper.stopPlayer()
        MediaHelper.cancelVibration(this)
        FlashlightController.getInstance(this).stopFlashing()
    }

    override fun onDestroy() {
        if (alarming) stopAlarm()
        DetectorController.release()
        super.onDestroy()
    }

    companion object {
        private val SOUND_SECONDS = intArrayOf(15, 30, 60, 120)

        /** Starts listening, as the stored switch (CacheUtil.turnOn) already says. */
        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, PhoneFinderService::class.java))
        }

        /** Turns clap to find on and starts listening. */
        fun startService(context: Context) {
            CacheUtil.turnOn = true
            start(context)
        }

        /** Turns clap to find off and ends the service. */
        fun stop(context: Context) {
            CacheUtil.turnOn = false
            stopService(context)
        }

        /** Ends the service (the alarm and the listening); the switch stays as it is. */
        fun stopService(context: Context) {
            context.stopService(Intent(context, PhoneFinderService::class.java))
        }
    }
}
