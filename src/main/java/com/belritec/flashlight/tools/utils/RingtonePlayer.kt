/*
 * Plays the device's default ringtone through one held Ringtone, which replaces any earlier one.
 */
package com.belritec.flashlight.tools.utils

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build

/** The phone's own ringtone for the test call (CallActivity), looped until stop. */
object RingtonePlayer {
    private var ringtone: Ringtone? = null

    fun play(context: Context) {
        // Stops the previous ringtone first, so a repeated call doesn't leave the earlier one
        // playing.
        stop()
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ringtone = RingtoneManager.getRingtone(context.applicationContext, uri)?.apply {
            // Looping is only set from Android P; below that the ringtone plays once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) isLooping = true
            play()
        }
    }

    fun stop() {
        ringtone?.stop()
        ringtone = null
    }
}
