/*
 * Plays one sound at a time from a raw resource or a file through a single shared MediaPlayer, and
 * runs repeating vibration patterns. `play` always calls `stopPlayer` before `configureAudioMode`,
 * so any earlier player is released and any earlier speaker routing is undone before new settings
 * apply. In speaker mode `configureAudioMode` stores the AudioManager in `speakerAudio`, which
 * `stopPlayer` later uses to restore the normal mode. `vibrate` keeps repeating until
 * `cancelVibration` is called.
 */
package com.belritec.flashlight.tools.ui.helper

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.FileUtil

object MediaHelper {
    private var player: MediaPlayer? = null
    // Set while playback goes to the speaker in communication mode, so stopPlayer can undo it
    private var speakerAudio: AudioManager? = null

    /**
     * Waveform timings alternate off and on durations in milliseconds, starting with an off delay:
     * normal waits 0 ms and then vibrates for 10000 ms.
     */
    private var patternNormal = longArrayOf(0, 10000)
    /**
     * Fast is 500 ms off and 500 ms on; slow doubles both to 1000 ms.
     */
    private var patternFast = longArrayOf(500, 500)
    private var patternSlow = longArrayOf(1000, 1000)

    @Suppress("DEPRECATION")
    private fun getVibrator(context: Context): Vibrator {
        // From API 31 the vibrator comes from VibratorManager; older releases use the deprecated
        // vibrator service.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    // When enabled, switches to communication mode and routes playback to the built-in speaker
    private fun configureAudioMode(context: Context, bluetoothChannel: Boolean) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The cached value is used as a percentage of the music stream maximum, and fractions are
        // dropped: a maximum of 15 and a stored 60 give 15 * 60 / 100f = 9.0, so the volume is 9.
        val volume = (maxVolume * CacheUtil.getSoundVolume() / 100f).toInt()

        if (bluetoothChannel) {
            speakerAudio = audioManager
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            // Volume is set only on the speaker path; flag 0 shows no volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The loop does not stop at the first match, so every built-in speaker found is
                // set in turn.
                for (info in audioManager.availableCommunicationDevices) {
                    if (info.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                        audioManager.setCommunicationDevice(info)
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                audioManager.isSpeakerphoneOn = true
            }
        } else {
            // On this path `speakerAudio` is left unset, so `stopPlayer` will not touch the mode
            // later.
            audioManager.mode = AudioManager.MODE_NORMAL
        }
    }

    private fun notifyCompletion(onCompletion: () -> Unit, mp: MediaPlayer) {
        onCompletion()
    }

    fun play(
        context: Context,
        rawId: Int = 0,
        filePath: String = "",
        loop: Boolean = false,
        bluetoothChannel: Boolean = false,
        onCompletion: () -> Unit = {}
    ) {
        try {
            // This must come before configureAudioMode, because stopPlayer puts the mode back to
            // normal and would undo the new routing if run afterwards.
            stopPlayer()
            configureAudioMode(context, bluetoothChannel)

            // A non-zero rawId takes precedence over filePath. If both are empty, nothing plays,
            // but the audio mode is still configured.
            if (rawId != 0) {
                // MediaPlayer.create returns a player that is already prepared, so start can
                // follow directly.
                val mp = MediaPlayer.create(context, rawId)
                mp.isLooping = loop
                mp.setOnCompletionListener { it ->
                    notifyCompletion(onCompletion, it)
                }
                mp.start()
                player = mp
            } else if (filePath.isNotEmpty()) {
                MediaPlayer().apply {
                    // Held before the file is read, so a failed read still leaves it to stopPlayer.
                    player = this
                    isLooping = loop
                    setDataSource(FileUtil.getFilePath(context, filePath))
                    setOnCompletionListener { it ->
                        notifyCompletionFile(onCompletion, it)
                    }
                    // prepare is synchronous and blocks the caller until the file is ready; start
                    // throws if it is not prepared.
                    prepare()
                    start()
                }
            }
        } catch (e: Exception) {
            // Errors are only logged. onCompletion never runs for a failed start.
            e.printStackTrace()
        }
    }

    private fun notifyCompletionFile(onCompletion: () -> Unit, mp: MediaPlayer) {
        onCompletion()
    }

    fun vibrate(context: Context) {
        val vibrator = getVibrator(context)
        // A vibrationMode of 1 selects fast and 2 selects slow; any other value falls back to
        // normal.
        val pattern = when {
            CacheUtil.vibrationMode == 1 -> patternFast
            CacheUtil.vibrationMode == 2 -> patternSlow
            else -> patternNormal
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index 0 loops the whole pattern from its start until cancelVibration.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, 0)
        }
    }

    fun stopPlayer() {
        try {
            player?.apply {
                // Only a playing player is stopped: stop() throws on one that never got its file, and
                // release() ends the rest.
                if (isPlaying) stop()
                release()
            }
            player = null
            // The audio mode and speaker routing go back to normal with the playback.
            speakerAudio?.apply {
                mode = AudioManager.MODE_NORMAL
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    clearCommunicationDevice()
                } else {
                    @Suppress("DEPRECATION")
                    isSpeakerphoneOn = false
                }
            }
            speakerAudio = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelVibration(context: Context) {
        // A fresh vibrator is looked up each time, which cancels the repeating pattern started by
        // vibrate.
        getVibrator(context).cancel()
    }
}
