/*
 * Walks the uninstall shortcut's screens, starting each one directly with launch. What each tap
 * asked for is read with startedClasses(), which drains the queue and gives each entry's simple
 * class name, or its action when it has no component. The detail screen refuses to go on until a
 * reason is picked; after that it starts the main screen and the system's app details page.
 */
package com.belritec.flashlight.tools.ui.activity

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 18: from the uninstall shortcut, the note, then the reasons and the app's settings page. */
@RunWith(RobolectricTestRunner::class)
class UninstallTest {
    @Test
    fun noteThenReasonThenSettings() {
        launch<UninstallNoteActivity>().mViewBind.tvContinue.performClick()
        idle(1)
        assertEquals(listOf("UninstallDetailActivity"), startedClasses())
        val detail = launch<UninstallDetailActivity>()
        detail.mViewBind.tvUninstall.performClick() // no reason yet: stays
        idle(1)
        // The empty list shows the refused tap started nothing, which also leaves the queue clear
        // for the next check.
        assertEquals(listOf<String>(), startedClasses())
        detail.mViewBind.tvAds.performClick()
        idle(1)
        detail.mViewBind.tvUninstall.performClick()
        idle(1)
        assertEquals(listOf("MainActivity", Settings.ACTION_APPLICATION_DETAILS_SETTINGS), startedClasses())
        // Declining from the note starts only the main screen, and it does so within the click,
        // since no idle comes before the check.
        launch<UninstallNoteActivity>().mViewBind.tvNot.performClick()
        assertEquals(listOf("MainActivity"), startedClasses())
    }
}
