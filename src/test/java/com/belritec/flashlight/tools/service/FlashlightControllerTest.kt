/*
 * Exercises FlashlightController against the Torch test helper, which runs its setUp before each
 * test and exposes the torch state as Torch.on. The tests switch the torch directly, step the main
 * looper through a rhythm pattern, feed microphone levels for music mode, and ring the test call
 * screen.
 */
package com.belritec.flashlight.tools.service

import android.os.Vibrator
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.activity.CallActivity
import com.belritec.flashlight.tools.ui.enums.FlashingTypeEnum
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.FlashlightController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlashlightControllerTest {
    private lateinit var torch: FlashlightController

    @Before
    fun setUp() {
        Torch.setUp()
        torch = FlashlightController.getInstance(Torch.app)
    }

    @Test
    fun torchTurnsOnAndOff() {
        torch.setTorchOn(true)
        assertTrue(Torch.on)
        torch.stopFlashing()
        assertFalse(Torch.on)
    }

    /** Rhythm at 100 ms: on 100, off 100, on 100, off 300, then again; stopFlashing ends it dark. */
    @Test
    fun rhythmFlashesAtTheChosenSpeed() {
        CacheUtil.flashingType = FlashingTypeEnum.Rhythm
        CacheUtil.patternTime = 100
        torch.startFlashing()
        // Samples fall at 0, 50, …, 550 ms, two per 100 ms phase: on at 0 and 50, off at 100 and
        // 150, on at 200 and 250, then six off samples through the 300 ms pause.
        val seen = (0 until 12).map { Torch.idle(if (it == 0) 0 else 50); Torch.on }
        assertEquals(listOf(true, true, false, false, true, true, false, false, false, false, false, false), seen)
        // This brings the time to 600 ms, where the next cycle lights again.
        Torch.idle(50)
        assertTrue(Torch.on)
        torch.stopFlashing()
        // The idle lets any step already scheduled run first, so the dark state is checked after
        // it.
        Torch.idle(1000)
        assertFalse(Torch.on)
    }

    /** Music mode: the torch lights while the microphone hears something loud and goes dark when it is quiet. */
    @Test
    fun musicModeFollowsTheMicrophone() {
        // The loud level is set before the mode starts, so the first reading is already loud.
        Torch.hear(20000)
        CacheUtil.mode = 3
        torch.runFlashMode()
        assertTrue(Torch.await { Torch.on })
        Torch.hear(100)
        assertTrue(Torch.await { !Torch.on })
        torch.stopFlashing()
    }

    /** The test call (CallActivity) rings, vibrates and flashes until it is rejected. */
    @Test
    fun testCallAlertsUntilRejected() {
        val vibrator = shadowOf(Torch.app.getSystemService(Vibrator::class.java))
        val call = Robolectric.buildActivity(CallActivity::class.java).setup().get()
        Torch.idle()
        assertTrue(Torch.on)
        assertTrue(vibrator.isVibrating)
        Torch.click(call.findViewById(R.id.iv_call_reject)!!)
        // The two seconds let the flashing and the vibration wind down before they are checked.
        Torch.idle(2000)
        assertFalse(Torch.on)
        assertFalse(vibrator.isVibrating)
        assertTrue(call.isFinishing)
    }
}
