/*
 * Robolectric tests for ScreenActivity: the colour bar paints the background, the lamp button
 * switches the torch, the help menu opens its list, and the strobe blinks at the chosen speed
 * until it is tapped or the screen goes away. Torch.setUp and the camera permission come first, so
 * the lamp can reach the torch. Colour and speed steps are set through the seek bars and read back
 * from a newly opened screen, which shows that they are saved.
 */
package com.belritec.flashlight.tools.ui.activity

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.service.Torch
import com.belritec.flashlight.tools.ui.enums.HelpScreenEnum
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
class ScreenActivityTest {
    @Before
    fun setUp() {
        Torch.setUp()
        shadowOf(Torch.app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Reads the colour painted on the bg view, which must be a plain ColorDrawable.
     */
    private val ScreenActivity.colour get() = (mViewBind.bg.background as ColorDrawable).color

    /** Each step of the colour bar paints the screen; the last one chosen is there next time; the lamp toggles the torch. */
    @Test
    fun screenLightShowsEachColourAndTheTorch() {
        val screen = Screens.open(ScreenActivity::class.java)
        val colours = listOf(R.color.red, R.color.orange, R.color.yellow, R.color.green, R.color.cyan, R.color.blue,
            R.color.indigo, R.color.violet, R.color.pink, R.color.white, R.color.black)
        // Eleven colours need a maximum of 10, so step n shows colours[n].
        assertEquals(colours.size - 1, screen.mViewBind.seekbar.max)
        colours.forEachIndexed { step, colour ->
            screen.mViewBind.seekbar.progress = step
            assertEquals(ContextCompat.getColor(screen, colour), screen.colour)
        }
        screen.mViewBind.seekbar.progress = 3
        // Step 3 is green, and a newly opened screen must start on it.
        assertEquals(ContextCompat.getColor(screen, R.color.green), Screens.open(ScreenActivity::class.java).colour)

        Torch.click(screen.mViewBind.imageOpenClose)
        assertTrue(Torch.on)
        assertTrue(ScreenActivity.getFlashOn())
        Torch.click(screen.mViewBind.imageOpenClose)
        assertFalse(Torch.on)

        // The menu action is run directly; the help list must have one row per HelpScreenEnum
        // entry, and childCount > 0 shows that the rows were laid out.
        screen.mViewBind.layoutToolbar.toolbar.menu.performIdentifierAction(R.id.how_to_use, 0)
        val help = Screens.next() as HelpScreenLightActivity
        assertEquals(HelpScreenEnum.entries.size, help.mViewBind.rvHelp.adapter!!.itemCount)
        assertTrue(help.mViewBind.rvHelp.childCount > 0)
    }

    /**
     * Strobe speed 1-10 flashes every 300 ms down to every 50 ms (speed 5: 189 ms); the chosen speed is kept; a tap
     * stops it, and so does leaving the screen.
     */
    @Test
    fun strobeFlashesAtTheChosenSpeed() {
        // Steps 0, 4 and 9 are speeds 1, 5 and 10, blinking every 300, 189 and 50 ms; 189 fits a
        // straight line from 300 ms down to 50 ms, since 300 − 4 × 250 / 9 ≈ 189.
        for ((step, changes) in listOf(0 to 2, 4 to 3, 9 to 12)) {
            val screen = Screens.open(ScreenActivity::class.java)
            screen.mViewBind.seekSpeed.progress = step
            assertEquals(step, Screens.open(ScreenActivity::class.java).mViewBind.seekSpeed.progress)
            Torch.click(screen.mViewBind.tvView)
            assertEquals(View.GONE, screen.mViewBind.constraint.visibility)
            // The first sample is taken at once and the next twelve are 50 ms apart, covering 600
            // ms: a 300 ms period flips twice, 189 ms flips three times (at 189, 378 and 567) and
            // 50 ms flips at every sample.
            val seen = (0..12).map { Torch.idle(if (it == 0) 0 else 50); screen.mViewBind.bg.visibility }
            assertEquals(View.INVISIBLE, seen[0])
            assertEquals(changes, seen.zipWithNext().count { (a, b) -> a != b })
            // A tap on the content stops the strobe, and after a second both the background and
            // the view are visible again.
            screen.mViewBind.content.performClick()
            Torch.idle(1000)
            assertEquals(View.VISIBLE, screen.mViewBind.bg.visibility)
            assertEquals(View.VISIBLE, screen.mViewBind.view.visibility)
        }
        // A separate controller lets the test drive this screen's lifecycle by hand.
        val left = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        Torch.click(left.get().mViewBind.tvView)
        Torch.idle(100)
        left.pause().stop().destroy()
        val bg = left.get().mViewBind.bg.visibility
        Torch.idle(1000)
        // Once the screen is destroyed, the background's visibility must not change any more.
        assertEquals(bg, left.get().mViewBind.bg.visibility)
    }
}
