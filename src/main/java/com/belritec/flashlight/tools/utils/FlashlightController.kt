package com.belritec.flashlight.tools.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import com.belritec.flashlight.tools.ui.enums.FlashingTypeEnum

/**
 * The camera torch (CameraManager.setTorchMode): on/off, flashing patterns, and the flashlight screen's modes.
 * One per process; patterns run on the main looper, music mode on a microphone thread.
 */
class FlashlightController private constructor(context: Context) {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val handler = Handler(Looper.getMainLooper())
    private var pattern: LongArray? = null
    private var step = 0
    private var musicThread: Thread? = null

    @Volatile
    var isTorchOn = false
        private set

    /** The first camera with a flash unit; null on a device without one. */
    private val cameraId: String? by lazy {
        try {
            cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: Exception) {
            null
        }
    }

    private val tick = object : Runnable {
        override fun run() {
            val p = pattern ?: return
            setTorchOn(step % 2 == 0)
            handler.postDelayed(this, p[step])
            step = (step + 1) % p.size
        }
    }

    fun setTorchOn(on: Boolean) {
        val id = cameraId ?: return
        try {
            cameraManager.setTorchMode(id, on)
            isTorchOn = on
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The flash alert: the chosen FlashingTypeEnum at the chosen speed (CacheUtil.patternTime ms), until stopFlashing. */
    fun startFlashing() {
        // The speed slider reaches 0 ms, which cannot flash: the shortest step is 50 ms.
        val t = CacheUtil.patternTime.coerceAtLeast(50L)
        flash(
            when (CacheUtil.flashingType) {
                FlashingTypeEnum.Continuous -> longArrayOf(t, t)
                // Two beats, then a rest.
                FlashingTypeEnum.Rhythm -> longArrayOf(t, t, t, t * 3)
            }
        )
    }

    /** The flashlight screen's mode (CacheUtil.mode): 1 SOS, 2 torch, 3 music (the torch follows the microphone). */
    fun runFlashMode() {
        stopFlashing()
        when (CacheUtil.mode) {
            1 -> flash(SOS)
            3 -> musicThread = DetectorController.listen { peak ->
                // Under stopFlashing's lock: a reading taken before it stopped the microphone cannot switch the torch after.
                synchronized(this) { if (!Thread.currentThread().isInterrupted) setTorchOn(peak > MUSIC_LEVEL) }
                true
            }
            else -> setTorchOn(true)
        }
    }

    /** On and off durations (ms) in turn, starting with on, repeated until stopFlashing. */
    fun flash(pattern: LongArray) {
        stopFlashing()
        this.pattern = pattern
        step = 0
        handler.post(tick)
    }

    /** Ends any pattern or music mode and turns the torch off. */
    @Synchronized
    fun stopFlashing() {
        handler.removeCallbacks(tick)
        pattern = null
        musicThread?.interrupt()
        musicThread = null
        setTorchOn(false)
    }

    companion object {
        /** ... --- ... in Morse, 200 ms a dot, then a word's pause. */
        val SOS = longArrayOf(
            200, 200, 200, 200, 200, 600,
            600, 200, 600, 200, 600, 600,
            200, 200, 200, 200, 200, 1400
        )

        /** A peak (of 32767) louder than this lights the torch in music mode. */
        private const val MUSIC_LEVEL = 6000

        private var instance: FlashlightController? = null

        @Synchronized
        fun getInstance(context: Context): FlashlightController =
            instance ?: FlashlightController(context.applicationContext).also { instance = it }
    }
}
