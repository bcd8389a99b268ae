/*
 * Walks both guide screens page by page with their Next button and checks that NotifyService is
 * started and that Start hands the launch type on to MainActivity. The shared launch, allow, idle
 * and started helpers do the setup and the reading back.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.Intent
import android.widget.TextView
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.service.NotifyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: each guide's pages; the notification permission allowed starts NotifyService; Start opens Main. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {
    @Test
    fun guidePagesThenStartOpensMain() {
        val guide2 = launch<Guide2Activity>(Intent().putExtra("type", "5"))
        allow(guide2)
        pages(guide2.mViewBind.tvNext)
        // GuideActivity gets no allow call of its own, yet pages again expects NotifyService,
        // because the first run has already emptied the queue of started services.
        pages(launch<GuideActivity>(Intent().putExtra("type", "5")).mViewBind.tvNext)
    }

    private fun pages(next: TextView) {
        // generateSequence stops at the first null, so this takes every queued started service and
        // leaves the queue empty for the next check.
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
        assertTrue(NotifyService::class.java.name in services)
        val guide = next.context
        // Three Next taps cover the first three pages; the fourth page shows Start, and its tap
        // must start MainActivity and nothing else, with the type extra carried over.
        repeat(3) { assertEquals(guide.getString(R.string.next), next.text); next.performClick(); idle(1) }
        assertEquals(guide.getString(R.string.start), next.text)
        next.performClick()
        idle()
        val main = started().single()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("5", main.getStringExtra("type"))
    }
}
