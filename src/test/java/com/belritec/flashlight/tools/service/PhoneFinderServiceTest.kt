/*
 * Robolectric tests drive PhoneFinderService against the simulated phone that Torch sets up.
 * Torch.hear feeds the microphone a steady sample level, then the service is created and started,
 * and the main looper is run until the service reacts. A loud level must open TouchOffActivity,
 * light the torch, start the vibrator and stop the detector; tapping the off button stops the
 * service, and destroying it clears all three. A quiet level must leave the detector running with
 * nothing opened, and a chosen alarm time must end the alarm and resume listening.
 */
package com.belritec.flashlight.tools.service

import android.os.Vibrator
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.activity.TouchOffActivity
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.DetectorController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneFinderServiceTest {
    private val shadowApp get() = shadowOf(Torch.app)
    private val vibrator get() = shadowOf(Torch.app.getSystemService(Vibrator::class.java))

    @Before
    fun setUp() {
        Torch.setUp()
        // At sensitivity 50 these tests expect a steady 30000 to count as a clap and 3000 not to.
        CacheUtil.setSoundSensitivity(50)
    }

    @Test
    fun loudClapSoundsTheAlarmUntilTouchOff() {
        Torch.hear(30000)
        val service = Robolectric.buildService(PhoneFinderService::class.java).create().startCommand(0, 1)
        // Peeking leaves the intent queued so the next line can take it. Await is needed because
        // the microphone thread posts its result to the main looper.
        assertTrue(Torch.await { shadowApp.peekNextStartedActivity() != null })
        val touchOff = shadowApp.nextStartedActivity
        assertEquals(TouchOffActivity::class.java.name, touchOff.component!!.className)
        assertTrue(Torch.on)
        assertTrue(vibrator.isVibrating)
        // While the alarm sounds the detector is stopped, not merely ignored.
        assertFalse(DetectorController.isRunning())

        // The activity is built from the very intent the service started, so it gets whatever
        // extras the service put in.
        Torch.click(Robolectric.buildActivity(TouchOffActivity::class.java, touchOff).setup().get().findViewById(R.id.lottie_off)!!)
        assertEquals(PhoneFinderService::class.java.name, shadowApp.nextStoppedService.component!!.className)
        // Robolectric records the stop; destroying the service is the system's part.
        service.destroy()
        assertFalse(Torch.on)
        assertFalse(vibrator.isVibrating)
        // After destroy the detector instance is released, not just stopped.
        assertFalse(DetectorController.hasInstance())
    }

    @Test
    fun quietSoundKeepsListening() {
        Torch.hear(3000)
        val service = Robolectric.buildService(PhoneFinderService::class.java).create().startCommand(0, 1)
        // The sleep lets the microphone thread read several buffers before idle runs what it
        // posted. A check that nothing happened cannot wait with await.
        Thread.sleep(300)
        Torch.idle()
        assertNull(shadowApp.nextStartedActivity)
        assertTrue(DetectorController.isRunning())
        service.destroy()
    }

    /** The alarm lasts the chosen time (index 0: 15 s), then the service listens again. */
    @Test
    fun alarmEndsAfterTheChosenTime() {
        CacheUtil.setSoundTime(0)
        Torch.hear(30000)
        val service = Robolectric.buildService(PhoneFinderService::class.java).create().startCommand(0, 1)
        assertTrue(Torch.await { shadowApp.nextStartedActivity != null })
        // Silence, so the end of the alarm is not followed at once by a fresh clap.
        Torch.hear(0)
        // Advances 15 s of main-looper time, the full alarm length for index 0.
        Torch.idle(15_000)
        assertFalse(vibrator.isVibrating)
        assertTrue(DetectorController.isRunning())
        service.destroy()
    }
}
