/*
 * Drives the settings screen as a user would and reads back, through started(), the intents each
 * tap produced, oldest first. The rate helper opens the rating dialog and chooses a star count by
 * touching the bar. With a high rating, OK leads to the store. With a low rating, the dialog stays
 * open until feedback is typed. Each tap is followed by idle(1) so the click's posted work has run
 * before anything is checked.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.weight.SimpleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 17: share, rate (high: the store; low: feedback first), policy, terms, language. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Taps rate-us, then sends one ACTION_UP at the middle of star [stars]. The x position is
     * bar.width*(stars-0.5)/5, so on a 500-pixel bar two stars touch x=150, halfway across the
     * second star.
     */
    private fun rate(screen: SettingsActivity, stars: Int): android.app.Dialog {
        screen.mViewBind.rateUs.performClick()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        val bar = dialog.findViewById<SimpleRatingBar>(R.id.ratingbar)!!
        bar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, bar.width * (stars - 0.5f) / 5, 1f, 0))
        return dialog
    }

    @Test
    fun eachSettingDoesItsPart() {
        val screen = launch<SettingsActivity>()
        val b = screen.mViewBind
        // The rows are tapped in this order so the four destructured intents on the next line
        // match share, policy, terms and language.
        for (row in listOf(b.share, b.privacyPolicy, b.termsOfService, b.language)) { row.performClick(); idle(1) }
        val (share, policy, terms, language) = started()
        // The started share intent carries the SEND intent inside its EXTRA_INTENT, so the action
        // is read there.
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        assertEquals(listOf("https://docs.example/privacy-policy", "https://docs.example/terms-of-service"), listOf(policy.dataString, terms.dataString))
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)

        // Five stars: OK closes the dialog, and the only new start is the store page for this
        // package.
        var dialog = rate(screen, 5)
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        idle(1)
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=${app.packageName}", started().single().dataString)

        // Two stars shows the feedback box. OK with the box empty keeps the dialog open and toasts
        // the prompt. OK with text toasts success and closes it.
        dialog = rate(screen, 2)
        assertTrue(dialog.findViewById<View>(R.id.rl_ed)!!.isShown)
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick() // no feedback yet: stays open
        idle(1)
        assertEquals(screen.getString(R.string.feedback_prompt), toast())
        dialog.findViewById<EditText>(R.id.ed_text)!!.setText("too dim")
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        idle(1)
        assertEquals(screen.getString(R.string.submit_success_feedback), toast())
        assertFalse(dialog.isShowing)
        // started() already drained the queue after the high rating, so an empty list means the
        // low rating opened nothing.
        assertEquals(listOf<Intent>(), started())
    }
}
