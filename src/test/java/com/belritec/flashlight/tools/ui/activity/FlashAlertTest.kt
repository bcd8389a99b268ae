/*
 * Drives the flash-alert screens from MainActivity on the simulated phone and checks the flashes
 * they lead to. Covered are the switches and their permission prompts, flashing type and speed,
 * app selection for notifications, and the test call. The help list and its ads are covered too,
 * as are the advanced settings: not while in use, battery threshold, ring modes and quiet hours.
 * PhoneStateService and NotificationListener are created directly, and ring and Torch.idle run the
 * main looper so their reactions land. Torch.on reads the shadow camera's torch, so each assertion
 * checks the camera's real torch state at that moment.
 */
package com.belritec.flashlight.tools.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.BatteryManager
import android.os.PowerManager
import android.os.Process
import android.os.Vibrator
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.service.NotificationListener
import com.belritec.flashlight.tools.service.PhoneStateService
import com.belritec.flashlight.tools.service.Torch
import com.belritec.flashlight.tools.ui.enums.FlashingTypeEnum
import com.belritec.flashlight.tools.ui.enums.HelpGuideEnum
import com.belritec.flashlight.tools.utils.CacheUtil
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FlashAlertTest {
    private val shadowApp get() = shadowOf(Torch.app)
    private val telephony get() = shadowOf(Torch.app.getSystemService(TelephonyManager::class.java))

    @Before
    fun setUp() {
        Torch.setUp()
        // Every media player reports a 60 s length with no preparation delay, so playback is still
        // running when the tests check it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    private fun belriTec(): BelriTecActivity {
        val main = Screens.open(MainActivity::class.java)
        Torch.click(main.mViewBind.belriTec)
        return Steps.open(BelriTecActivity::class.java)
    }

    private fun ring(state: Int) {
        telephony.setCallState(state)
        Torch.idle()
    }

    /** Master switch (asks for the camera), then the call switch (asks for the phone state): a ringing call flashes until answered. */
    @Test
    fun ringingCallFlashesUntilAnswered() {
        val screen = belriTec()
        Torch.click(screen.mViewBind.switchButton)
        // The switch stays off until the camera permission is granted.
        assertFalse(CacheUtil.switchButton)
        Steps.grant(screen, Manifest.permission.CAMERA)
        // After the grant the switch is both saved and shown checked.
        assertTrue(CacheUtil.switchButton && screen.mViewBind.switchButton.isChecked)
        Torch.click(screen.mViewBind.switchButtonCall)
        Steps.grant(screen, Manifest.permission.READ_PHONE_STATE)
        assertTrue(CacheUtil.switchCallButton)
        Robolectric.buildService(PhoneStateService::class.java, Steps.service(PhoneStateService::class.java)).create().startCommand(0, 1)
        ring(TelephonyManager.CALL_STATE_RINGING)
        assertTrue(Torch.on)
        // OFFHOOK means the call was answered.
        ring(TelephonyManager.CALL_STATE_OFFHOOK)
        // 2 s of looper time for the flashing to stop.
        Torch.idle(2000)
        assertFalse(Torch.on)
    }

    /** Flashing type (Rhythm) and speed (a drag to 137 ms snaps to 100) chosen on their screens pace the flashes. */
    @Test
    fun chosenTypeAndSpeedPaceTheFlashes() {
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        // The switches are set directly, so only the type and the speed come from their screens.
        CacheUtil.switchButton = true
        CacheUtil.switchCallButton = true
        val screen = belriTec()
        Torch.click(screen.mViewBind.clickFlashingType)
        val types = Steps.open(FlashingTypeActivity::class.java)
        Steps.row(types.mViewBind.rvType, 1).performClick()
        Steps.menu(types.mViewBind.toolbar.toolbar, R.id.save)
        assertEquals(FlashingTypeEnum.Rhythm, CacheUtil.flashingType)
        val bar = screen.mViewBind.seekbar
        // Setting progress in code reports only a non-user change, so the user's drag and release
        // are replayed on the listener itself.
        val drag = shadowOf(bar).onSeekBarChangeListener
        bar.progress = 137
        drag.onProgressChanged(bar, 137, true)
        drag.onStopTrackingTouch(bar)
        // The dragged value 137 is saved snapped to 100.
        assertEquals(100L, CacheUtil.patternTime)
        Robolectric.buildService(PhoneStateService::class.java).create()
        ring(TelephonyManager.CALL_STATE_RINGING)
        // Rhythm at 100 ms: on 0-100, off, on 200-300, off 300-600 (Continuous would be lit at 450; 500 ms, at 150).
        val seen = listOf(0L, 150, 100, 200).map { Torch.idle(it); Torch.on }
        assertEquals(listOf(true, false, true, false), seen)
        // Back to idle, so the flashing stops before the test ends.
        ring(TelephonyManager.CALL_STATE_IDLE)
    }

    /** Message switch: notification access first; select apps saves the one tapped, and its notification flashes. */
    @Test
    fun chosenAppsNotificationFlashes() {
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        CacheUtil.switchButton = true
        val pm = shadowOf(Torch.app.packageManager)
        for (pkg in listOf("com.chat", "com.other")) {
            // Each fake app is installed with a label equal to its package name and gets a
            // launcher activity, so it counts as a launchable app.
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg } })
            val main = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val screen = belriTec()
        Torch.click(screen.mViewBind.switchButtonMessage)
        // Without notification access, the switch opens the listener settings and stays off.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowApp.nextStartedActivity.action)
        assertFalse(CacheUtil.switchSMSButton)
        // Grants notification access by writing the secure setting that lists enabled listeners.
        Settings.Secure.putString(Torch.app.contentResolver, "enabled_notification_listeners",
            ComponentName(Torch.app, NotificationListener::class.java).flattenToString())
        Torch.click(screen.mViewBind.switchButtonMessage)
        assertTrue(CacheUtil.switchSMSButton)

        Torch.click(screen.mViewBind.clickSelectApp)
        val select = Steps.open(SelectAppActivity::class.java)
        // The app list fills in later, so the looper is run until both apps show.
        assertTrue(Torch.await { select.mViewBind.rvApp.adapter!!.itemCount == 2 })
        // Row 0 is com.chat, as the next assertion confirms.
        Steps.row(select.mViewBind.rvApp, 0).performClick()
        Steps.menu(select.mViewBind.layoutToolbar.toolbar, R.id.save)
        assertEquals(setOf("com.chat"), CacheUtil.getUserAppList())

        Robolectric.buildService(NotificationListener::class.java).create().get().onNotificationPosted(
            StatusBarNotification("com.chat", "com.chat", 1, null, 0, 0, Notification(), Process.myUserHandle(), null, 0)
        )
        Torch.idle()
        assertTrue(Torch.on)
    }

    /**
     * Test: the fake call rings, vibrates and flashes; answering stops all three and keeps the call screen. A call
     * screen closed by the system while ringing stops them too.
     */
    @Test
    fun testCallAlertsUntilAnswered() {
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        CacheUtil.switchButton = true
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { p, _ -> players += p }
        Torch.app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val screen = belriTec()
        Torch.click(screen.mViewBind.tvTest)
        val call = Steps.open(CallActivity::class.java)
        val vibrator = shadowOf(Torch.app.getSystemService(Vibrator::class.java))
        assertTrue(Torch.on)
        assertTrue(vibrator.isVibrating)
        // Exactly one player must be on the default ringtone, and it must be playing.
        assertTrue(players.single { shadowOf(it).sourceUri == Settings.System.DEFAULT_RINGTONE_URI }.isPlaying)
        Torch.click(call.mViewBind.ivCallAnswer)
        Torch.idle(2000)
        assertFalse(Torch.on)
        assertFalse(vibrator.isVibrating)
        assertFalse(players.any { it.isPlaying })
        // Answering stops the alerts but keeps the call screen open.
        assertFalse(call.isFinishing)
        // A second CallActivity brought up starts ringing, vibrating and flashing again.
        val ringing = Robolectric.buildActivity(CallActivity::class.java).setup()
        assertTrue(Torch.on && vibrator.isVibrating && players.any { it.isPlaying })
        // Closing it through its lifecycle while it rings must stop all three alerts.
        ringing.pause().stop().destroy()
        Torch.idle(2000)
        assertFalse(Torch.on || vibrator.isVibrating || players.any { it.isPlaying })
    }

    /** Reached from the launcher shortcut: how to use lists its steps; a tap opens one. */
    @Test
    fun howToOpensItsSteps() {
        Screens.open(MainActivity::class.java, Intent(Torch.app, MainActivity::class.java).putExtra("shortcut_click", "Flash_Alert"))
        Steps.menu(Steps.open(BelriTecActivity::class.java).mViewBind.toolbar.toolbar, R.id.how_to_use)
        val help = Steps.open(HelpGuideActivity::class.java)
        assertEquals(HelpGuideEnum.entries.size, help.mViewBind.rvHelp.adapter!!.itemCount)
        Steps.row(help.mViewBind.rvHelp, 0).performClick()
        assertTrue(HelpGuideEnum.Use1.expanded)
        // Row 1, rebound into another holder (as after scrolling out of the cache), shows its ad there too.
        val list = help.mViewBind.rvHelp
        // Creates and binds a fresh holder by hand, outside the list's own layout, as happens
        // after scrolling.
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(1))
        list.adapter!!.bindViewHolder(holder, 1)
        // Runs the ad load posted to the looper.
        Torch.idle()
        assertTrue(holder.itemView.findViewById<ViewGroup>(R.id.native_ad_view)!!.getChildAt(0) is NativeAdView)
        help.finish()
    }

    private fun advanced(): AdvancedSettingActivity {
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        CacheUtil.switchButton = true
        CacheUtil.switchCallButton = true
        Torch.click(belriTec().mViewBind.clickSettings)
        return Steps.open(AdvancedSettingActivity::class.java)
    }

    /**
     * Rings one call and returns whether the torch was lit while it rang, then goes back to idle
     * so the next call starts dark.
     */
    private fun rings(): Boolean {
        Robolectric.buildService(PhoneStateService::class.java).create()
        ring(TelephonyManager.CALL_STATE_RINGING)
        val on = Torch.on
        ring(TelephonyManager.CALL_STATE_IDLE)
        return on
    }

    /** Not while in use: no flash while the screen is on and unlocked, flashes once it is off. */
    @Test
    fun notWhileInUse() {
        val screen = advanced()
        Torch.click(screen.mViewBind.switchButtonPhone)
        Steps.back(screen)
        val power = shadowOf(Torch.app.getSystemService(PowerManager::class.java))
        // Interactive means the screen is on.
        power.setIsInteractive(true)
        assertFalse(rings())
        power.setIsInteractive(false)
        assertTrue(rings())
    }

    /** Battery threshold 40%: no flash at 30%, flashes at 80%. */
    @Test
    fun batteryThreshold() {
        val screen = advanced()
        Torch.click(screen.mViewBind.switchButtonBattery)
        screen.mViewBind.seekbar.progress = 40
        Steps.back(screen)
        val battery = shadowOf(Torch.app.getSystemService(BatteryManager::class.java))
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 30)
        assertFalse(rings())
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        assertTrue(rings())
    }

    /** Ring modes: with only vibrate mode ticked, a call flashes in vibrate mode, not in normal or silent. */
    @Test
    fun ringModes() {
        val screen = advanced()
        // Clicking normal clears it and clicking vibrate ticks it, so vibrate is the only mode
        // left.
        screen.mViewBind.normalCheckbox.performClick()
        screen.mViewBind.vibrateCheckbox.performClick()
        Steps.back(screen)
        val audio = Torch.app.getSystemService(AudioManager::class.java)!!
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        assertTrue(rings())
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        assertFalse(rings())
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        assertFalse(rings())
    }

    /** Quiet hours picked on the screen (an hour either side of now) are saved, shown on return, and keep a call dark. */
    @Test
    fun quietHoursSavedAndObeyed() {
        var screen = advanced()
        Torch.click(screen.mViewBind.switchButtonDisturb)
        // The current hour from the default time-zone calendar.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        fun pick(view: TextView, h: Int) {
            view.performClick()
            // Walks the dialog's view tree depth-first, collecting every view.
            fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            val views = all(ShadowDialog.getLatestDialog().window!!.decorView)
            // Takes the first two NumberPickers as hours, then minutes; it throws if there are
            // fewer than two.
            val (hours, minutes) = views.filterIsInstance<NumberPicker>()
            hours.value = h
            minutes.value = 0
            // The OK button is found by its text.
            views.filterIsInstance<TextView>().first { it.text == screen.getString(R.string.ok) }.performClick()
            // The chosen time is shown zero-padded, for example 9 gives "09:00".
            assertEquals("%02d:00".format(h), view.text.toString())
        }
        pick(screen.mViewBind.tvFrom, (hour + 23) % 24)
        pick(screen.mViewBind.tvTo, (hour + 1) % 24)
        Steps.back(screen)
        Torch.click(belriTec().mViewBind.clickSettings)
        screen = Steps.open(AdvancedSettingActivity::class.java)
        assertTrue(screen.mViewBind.switchButtonDisturb.isChecked)
        // The reopened screen shows the saved end time.
        assertEquals("%02d:00".format((hour + 1) % 24), screen.mViewBind.tvTo.text.toString())
        // A call inside the saved window keeps the torch dark.
        assertFalse(rings())
    }
}
