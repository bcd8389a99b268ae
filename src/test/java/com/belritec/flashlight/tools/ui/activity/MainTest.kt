/*
 * Robolectric tests for MainActivity: the selected state and skin colour of its tiles, where each
 * tile and toolbar button leads, the exit dialog, the offline dialog with its retry, and the
 * routing of launch extras to screens. CacheUtil flags are set before launch, since the screen
 * reads them as it opens. The shared launch, idle, started and startedClasses helpers record which
 * activities were started, and each read clears that record, so every assert sees only what came
 * after the previous one.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.view.View
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.enums.SkinEnum
import com.belritec.flashlight.tools.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job 4: the home tiles, their on/off state, skin colours, settings and skin, back and offline dialogs, the launch routes. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Test
    fun tilesShowTheirStateAndOpenTheirScreens() {
        CacheUtil.turnOn = true
        CacheUtil.shakeSwitch = true
        CacheUtil.skin = SkinEnum.Blue
        val main = launch<MainActivity>()
        // Clears whatever the launch itself started, so the list at the end holds only the tile
        // clicks.
        started()
        val b = main.mViewBind
        // turnOn selects the find-phone tile and shakeSwitch selects the shake tile, while the
        // other three stay unselected.
        assertEquals(listOf(true, false, false, true, false), listOf(b.findPhone, b.belriTec, b.flashlight, b.shake, b.screenLight).map { it.isSelected })
        // The background is a state drawable, so current gives the selected state's
        // GradientDrawable, which the Blue skin tints with color_D6F0FF.
        assertEquals(main.getColor(R.color.color_D6F0FF), (b.findPhone.background.current as GradientDrawable).color!!.defaultColor)
        for (tile in listOf(b.findPhone, b.belriTec, b.flashlight, b.shake, b.screenLed, b.screenLight, b.layoutToolbar.toolbarImage, b.skin)) {
            tile.performClick()
            idle(1)
        }
        assertEquals(listOf("FindPhoneActivity", "BelriTecActivity", "FlashlightActivity", "ShakeActivity", "LedActivity",
            "ScreenActivity", "SettingsActivity", "SkinActivity"), startedClasses())
    }

    @Test
    fun backAsksBeforeLeaving() {
        val main = launch<MainActivity>()
        main.onBackPressedDispatcher.onBackPressed()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_cancel)!!.performClick()
        // Cancel must close the dialog and leave the activity running, and a second back press
        // brings up a new dialog.
        assertFalse(dialog.isShowing || main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        idle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun offlineTileAsksToRetry() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(manager)
        val info = manager.activeNetworkInfo
        // The current network info is kept so it can be put back later; setting it to null leaves
        // the device offline.
        network.setActiveNetworkInfo(null)
        val main = launch<MainActivity>()
        main.mViewBind.flashlight.performClick()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf<String>(), startedClasses())
        network.setActiveNetworkInfo(info) // back online, with internet
        // Retry must see both an active network and the internet capability before it opens the
        // flashlight.
        network.setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET) })
        dialog.findViewById<View>(R.id.tv_retry)!!.performClick()
        assertEquals(listOf("FlashlightActivity"), startedClasses())
    }

    /** type 1-16 (notifications), the launcher shortcuts and the pinned flashlight shortcut. */
    @Test
    fun launchRoutes() {
        val pages = listOf("FindPhoneActivity", "BelriTecActivity", "ShakeActivity", "ScreenActivity")
        for (type in 1..16) {
            launch<MainActivity>(Intent().putExtra("type", "$type"))
            // Types go in pairs over four pages and repeat after 8: type 11 gives (10 % 8) / 2 =
            // 1, which is BelriTecActivity.
            assertEquals("type $type", listOf(pages[(type - 1) % 8 / 2]), startedClasses())
        }
        for ((shortcut, page) in listOf("Clap_to_Find" to "FindPhoneActivity", "Flash_Alert" to "BelriTecActivity", "Uninstall" to "UninstallNoteActivity")) {
            launch<MainActivity>(Intent().putExtra("shortcut_click", shortcut))
            assertEquals(listOf(page), startedClasses())
        }
        // This is the VIEW intent with the page extra that the pinned flashlight shortcut carries.
        launch<MainActivity>(Intent(Intent.ACTION_VIEW).putExtra("page", "flashlight"))
        assertEquals(listOf("FlashlightActivity"), startedClasses())
    }
}
