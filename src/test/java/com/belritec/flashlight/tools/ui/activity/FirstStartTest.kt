/*
 * Launches SplashActivity the way the launcher would, with optional string extras, and checks
 * where it leads. On a first start it waits for Begin; tapping it records the agreement, finishes
 * the splash, opens Language marked "first" with the launch extras, and publishes three dynamic
 * shortcuts. After agreement the flow skips that step. With the first-language switch off, the
 * remote guide mode chooses which guide opens.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the agreement on the first start only, then Language ("first") or a guide, the launcher shortcuts. */
@RunWith(RobolectricTestRunner::class)
class FirstStartTest {
    /**
     * Each pair becomes a string extra on a MAIN/LAUNCHER intent.
     */
    private fun splash(vararg extras: Pair<String, String>) = launch<SplashActivity>(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).apply { extras.forEach { putExtra(it.first, it.second) } })

    @Test
    fun firstStartAsksForTheAgreementThenOpensLanguage() {
        val splash = splash("type" to "3")
        val begin = splash.findViewById<View>(R.id.tv_begin)!!
        assertTrue(begin.isShown)
        assertFalse(CacheUtil.isAgree())
        idle(20)
        assertEquals(listOf<String>(), startedClasses()) // waits for Begin
        begin.performClick()
        idle()
        // single() also asserts that exactly one activity started.
        val next = started().single()
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertEquals("first", next.getStringExtra("languageType"))
        // The type extra given at launch is passed on to Language.
        assertEquals("3", next.getStringExtra("type"))
        // Begin both saves the agreement and finishes the splash.
        assertTrue(CacheUtil.isAgree() && splash.isFinishing)
        // Sorted by id, so the check does not depend on the order the manager returns them in.
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.sortedBy { it.id }
        assertEquals(listOf("clap_to_find", "flash_alert", "uninstall"), shortcuts.map { it.id })
        // Each shortcut's intent names itself in its shortcut_click extra.
        assertEquals(listOf("Clap_to_Find", "Flash_Alert", "Uninstall"), shortcuts.map { it.intent!!.getStringExtra("shortcut_click") })
    }

    @Test
    fun laterStartSkipsTheAgreement() {
        CacheUtil.setAgree(true)
        val splash = splash()
        assertFalse(splash.findViewById<View>(R.id.line_start)!!.isShown)
        idle()
        assertEquals(listOf("LanguageActivity"), startedClasses())
    }

    /** With the first-language screen off, the remote guide mode picks the guide: 1 GuideActivity, else Guide2Activity. */
    @Test
    fun guideModeSwitch() {
        CacheUtil.setAgree(true)
        for ((mode, guide) in listOf(1 to "GuideActivity", 2 to "Guide2Activity")) {
            // Remote values: the first-language screen off, and the guide mode wrapped as
            // {"value":{"switch":n}}.
            remote("FirstLanguage_Switch" to false, "guide_mode_config" to """{"value":{"switch":$mode}}""")
            splash("shortcut_click" to "Uninstall")
            val next = started().single()
            // Compares only the simple class name.
            assertEquals(guide, next.component!!.shortClassName.substringAfterLast('.'))
            // The shortcut_click extra from the launch is passed on to the guide.
            assertEquals("Uninstall", next.getStringExtra("shortcut_click"))
        }
    }
}
