package com.belritec.flashlight.tools.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

/** The vibrator: set up by init, then vibrate (by default a call's ring rhythm, repeated) until cancel. */
object VibrationManager {
    private val RING = longArrayOf(0, 1000, 1000)
    private var vibrator: Vibrator? = null

    fun init(context: Context) {
        vibrator = ContextCompat.getSystemService(context.applicationContext, Vibrator::class.java)
    }

    /** Off and on durations (ms) in turn; repeat is the index to loop from, -1 for once. */
    fun vibrate(pattern: LongArray = RING, repeat: Int = 0) {
        val v = vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createWaveform(pattern, repeat))
        } else {
            @Suppress("DEPRECATION")
            v.vibrate(pattern, repeat)
        }
    }

    fun cancel() {
        vibrator?.cancel()
    }
}
