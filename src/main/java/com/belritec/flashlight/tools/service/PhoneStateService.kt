package com.belritec.flashlight.tools.service

import android.app.KeyguardManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.BatteryManager
import android.os.IBinder
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.belritec.flashlight.tools.ui.bean.SettingsBean
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.FlashlightController
import com.google.gson.Gson
import java.util.Calendar

/**
 * Flash alert for calls: while the phone rings, the torch flashes with the chosen type and speed if the flash
 * alert and its call switch are on and the advanced rules allow it; answering or ending the call stops it.
 */
class PhoneStateService : Service() {
    private var flashing = false

    @Suppress("DEPRECATION")
    private val listener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            val torch = FlashlightController.getInstance(this@PhoneStateService)
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (CacheUtil.switchButton && CacheUtil.switchCallButton && canFlash(this@PhoneStateService)) {
                    flashing = true
                    torch.startFlashing()
                }
            } else if (flashing) {
                flashing = false
                torch.stopFlashing()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    @Suppress("DEPRECATION")
    override fun onCreate() {
        super.onCreate()
        (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).listen(listener, PhoneStateListener.LISTEN_NONE)
        super.onDestroy()
    }

    companion object {
        /**
         * The advanced rules (SettingsBean, saved by AdvancedSettingActivity): none while the phone is in use
         * (screen on and unlocked), in quiet hours, below the battery threshold, or in a ring mode not chosen.
         */
        fun canFlash(context: Context): Boolean {
            val s = Gson().fromJson(CacheUtil.getSettings(), SettingsBean::class.java) ?: SettingsBean()
            val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (s.usingPhone && power.isInteractive && !keyguard.isKeyguardLocked) return false
            if (s.disturb && inQuietHours(s.tvFrom, s.tvTo)) return false
            val battery = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            if (s.battery && battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < s.batteryProgress) return false
            return when ((context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> s.silentMode
                AudioManager.RINGER_MODE_VIBRATE -> s.vibrateMode
                else -> s.normalMode
            }
        }

        /** Whether now lies from "HH:mm" up to "HH:mm", which may pass midnight. */
        private fun inQuietHours(from: String, to: String): Boolean {
            val c = Calendar.getInstance()
            val now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)
            val start = minutes(from)
            val end = minutes(to)
            return if (start <= end) now in start until end else now >= start || now < end
        }

        private fun minutes(hhmm: String) = hhmm.substringBefore(':').toInt() * 60 + hhmm.substringAfter(':').toInt()
    }
}
