package com.belritec.flashlight.tools.service

import android.app.Application
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import com.belritec.flashlight.tools.ui.helper.loadRemoteDefaults
import com.belritec.flashlight.tools.utils.FlashlightController
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.Duration

/** A phone with a flash camera "0", fresh settings, remote config and a fresh torch controller (one per process). */
object Torch {
    val app: Application get() = RuntimeEnvironment.getApplication()
    private val cameras get() = app.getSystemService(CameraManager::class.java)

    fun setUp() {
        MMKV.initialize(app)
        loadRemoteDefaults()
        val cc = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(cc).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", cc)
        FlashlightController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The shadow knows a torch only once it has been set. */
    val on: Boolean get() = runCatching { shadowOf(cameras).getTorchMode("0") }.getOrDefault(false)

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The microphone hears a steady sound whose samples reach [level]. */
    fun hear(level: Short) = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(audioData: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
            try {
                Thread.sleep(5)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
            audioData.fill(level, offset, offset + size)
            return size
        }
    })

    /** Runs the main looper until [done] holds (the microphone thread posts to it), for at most 3 s. */
    fun await(done: () -> Boolean): Boolean {
        repeat(300) {
            idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** A tap: clickNoRepeat drops taps near its last accepted one, a time it keeps across tests, so that is cleared. */
    fun click(view: View) {
        Class.forName("me.hgj.jetpackmvvm.ext.view.ViewExtKt").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
        view.performClick()
    }
}
