package com.belritec.flashlight.tools.utils

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import kotlin.concurrent.thread
import kotlin.math.abs

/**
 * Clap detection on the microphone for PhoneFinderService, which holds the one instance: a sound whose peak
 * reaches the level the chosen sensitivity sets (CacheUtil.getSoundSensitivity, 10-100; higher hears quieter
 * claps) calls onClap once on the main thread, and listening ends until start is called again.
 */
class DetectorController private constructor(private val onClap: () -> Unit) {
    @Volatile
    private var thread: Thread? = null

    fun start() {
        if (thread != null) return
        val threshold = MAX_PEAK * (110 - CacheUtil.getSoundSensitivity()) / 100
        val main = Handler(Looper.getMainLooper())
        thread = listen { peak ->
            if (peak < threshold) return@listen true
            main.post {
                thread = null
                onClap()
            }
            false
        }
    }

    fun stop() {
        thread?.interrupt()
        thread = null
    }

    companion object {
        private const val MAX_PEAK = 32767L
        private const val RATE = 44100
        private var instance: DetectorController? = null

        /** Whether PhoneFinderService holds a detector (it runs, listening or alarming). */
        fun hasInstance() = instance != null

        /** Whether the microphone is being listened to now. */
        fun isRunning() = instance?.thread != null

        fun getInstance(onClap: () -> Unit): DetectorController =
            instance ?: DetectorController(onClap).also { instance = it }

        fun release() {
            instance?.stop()
            instance = null
        }

        /**
         * Reads the microphone on a thread of its own and hands each buffer's peak (0-32767) to onPeak, until it
         * returns false or the thread is interrupted; null when the microphone cannot be opened.
         */
        @SuppressLint("MissingPermission")
        fun listen(onPeak: (Int) -> Boolean): Thread? {
            val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                .coerceAtLeast(2048)
            val record = try {
                AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
            } catch (e: Exception) {
                return null
            }
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                record.release()
                return null
            }
            record.startRecording()
            return thread(name = "mic") {
                val buffer = ShortArray(size / 2)
                while (!Thread.currentThread().isInterrupted) {
                    val n = record.read(buffer, 0, buffer.size)
                    if (n < 0) break
                    var peak = 0
                    for (i in 0 until n) peak = maxOf(peak, abs(buffer[i].toInt()))
                    if (!onPeak(peak)) break
                }
                record.stop()
                record.release()
            }
        }
    }
}
