/*
 * Robolectric tests for the LED banner editor and its full-screen preview, checking that each
 * setting is stored through CacheUtil, shown again by a new LedActivity and copied into
 * LedPreviewActivity. A touch helper turns a slider value into the x position on the track, and
 * openPreview opens the preview screen from the editor. Torch.setUp runs before each test, and
 * Torch.idle lets the banner's scrolling move.
 */
package com.belritec.flashlight.tools.ui.activity

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.service.Torch
import com.belritec.flashlight.tools.utils.CacheUtil
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LedActivityTest {
    @Before
    fun setUp() = Torch.setUp()

    /** A finger put down and lifted on the slider where [value] would lie (or past its ends). */
    private fun Slider.touch(value: Float) {
        // This maps the value linearly onto the track: with valueFrom 0, valueTo 100, trackWidth
        // 400 and padding 20, a value of 30 lands at x = 20 + 0.3 × 400 = 140, and values past the
        // ends give points off the track.
        val x = trackSidePadding + (value - valueFrom) / (valueTo - valueFrom) * trackWidth
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up at the same point, halfway down the view, act as a tap that sets the
            // slider to the nearest allowed value.
            dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, height / 2f, 0))
        }
    }

    private fun openPreview(led: LedActivity): LedPreviewActivity {
        Torch.click(led.mViewBind.tvLedPreview)
        // The 200 ms wait gives the preview time to lay out and start moving before its views are
        // read.
        return (Screens.next() as LedPreviewActivity).also { Torch.idle(200) }
    }

    /** Text, colours, speed and direction are saved as they are set; the full-screen preview shows and scrolls them. */
    @Test
    fun ledBannerIsSavedAndPreviewed() {
        val led = Screens.open(LedActivity::class.java)
        Torch.idle(100)
        led.mViewBind.etLed.setText("HELLO")
        assertEquals("HELLO", led.mViewBind.ledText.text.toString())
        // Position 2 in the text colours and position 4 in the backgrounds are red and green, as
        // the asserts below expect, so the order of both lists matters.
        led.mViewBind.rvLedText.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        led.mViewBind.rvLedBackground.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val red = ContextCompat.getColor(led, R.color.red)
        val green = ContextCompat.getColor(led, R.color.green)
        assertEquals(red, led.mViewBind.ledText.currentTextColor)
        assertEquals(green, (led.mViewBind.rlLed.background as ColorDrawable).color)
        led.mViewBind.sliderLedSpeed.touch(20f)
        assertEquals(20, CacheUtil.getInt("led_speed", 0))
        // This picks right-to-left scrolling; the reopened editor shows it with the selected right
        // arrow.
        Torch.click(led.mViewBind.ivLedRight)

        // A second LedActivity reads the saved text, speed and direction back from CacheUtil.
        val again = Screens.open(LedActivity::class.java)
        assertEquals("HELLO", again.mViewBind.etLed.text.toString())
        assertEquals(20f, again.mViewBind.sliderLedSpeed.value)
        assertEquals(R.drawable.ic_led_right_select, shadowOf(again.mViewBind.ivLedRight.drawable).createdFromResId)

        val preview = openPreview(led).mViewBind
        assertEquals("HELLO", preview.ltvLedPreview.text.toString())
        assertEquals(red, preview.ltvLedPreview.currentTextColor)
        assertEquals(green, (preview.llLedPreview.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, preview.ltvLedPreview.visibility)
        val x = preview.ltvLedPreview.scrollX
        Torch.idle(100)
        // A falling scrollX after 100 ms shows that the text is moving across the preview.
        assertTrue(preview.ltvLedPreview.scrollX < x)

        Torch.click(led.mViewBind.tvLedCenter)
        val centred = openPreview(led).mViewBind.ltvLedPreview
        assertEquals(Gravity.CENTER, centred.gravity)
        val still = centred.scrollX
        Torch.idle(100)
        // Centred text does not scroll, so scrollX stays where it was.
        assertEquals(still, centred.scrollX)
    }

    /** Speed stays within 5-25 wherever the finger lands; size snaps to steps of 25, each a banner size in editor and preview. */
    @Test
    fun ledSettingsKeepTheirLimits() {
        val led = Screens.open(LedActivity::class.java)
        Torch.idle(100)
        // Touches at 40 and -10 fall past the slider's ends and are clamped to 25 and 5.
        led.mViewBind.sliderLedSpeed.touch(40f)
        assertEquals(25, CacheUtil.getInt("led_speed", 0))
        led.mViewBind.sliderLedSpeed.touch(-10f)
        assertEquals(5, CacheUtil.getInt("led_speed", 0))
        // Sizes 30 and 70 snap to 25 and 75, so the five touches land on the five steps 0, 25, 50,
        // 75 and 100, each with its own text size in the editor and a larger one in the preview.
        for ((size, editor, preview) in listOf(Triple(0f, 16f, 48f), Triple(30f, 24f, 72f), Triple(50f, 32f, 96f),
            Triple(70f, 48f, 128f), Triple(100f, 64f, 192f))) {
            led.mViewBind.sliderLedSize.touch(size)
            assertEquals(editor, led.mViewBind.ledText.textSize)
            assertEquals(preview, openPreview(led).mViewBind.ltvLedPreview.textSize)
        }
    }
}
