/*
 * Checks the ongoing notification's quick actions and the reminders posted on the minute tick. For
 * the actions, the service is started as the app does it, its notification view is inflated, and
 * each action is clicked and followed through Splash to Main by open. For reminders, remoteUpdate
 * sets the remote values, tick sends ACTION_TIME_TICK and idles, and CacheUtil's last push time is
 * moved back to cross the interval. posted reads what the shadow NotificationManager holds.
 */
package com.belritec.flashlight.tools.service

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.belritec.flashlight.tools.AppKit.remoteUpdate
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.service.Torch.app
import com.belritec.flashlight.tools.service.Torch.idle
import com.belritec.flashlight.tools.ui.activity.MainActivity
import com.belritec.flashlight.tools.ui.activity.Screens
import com.belritec.flashlight.tools.ui.activity.SplashActivity
import com.belritec.flashlight.tools.ui.activity.Steps
import com.belritec.flashlight.tools.ui.activity.started
import com.belritec.flashlight.tools.ui.activity.startedClasses
import com.belritec.flashlight.tools.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 19: the ongoing notification and the reminders, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * A getter, so each read sees the notifications posted so far.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The minute tick FlashApplication listens to. */
    private fun tick() {
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        idle()
    }

    /** Splash, with the app running, hands the tap to Main, which opens the action's screen. */
    private fun open(tap: Intent): List<String?> {
        Screens.open(SplashActivity::class.java, tap)
        // Main is built from the intent Splash started, so it receives the extras the tap carried.
        Screens.open(MainActivity::class.java, started().first { it.component!!.className == MainActivity::class.java.name })
        return startedClasses()
    }

    @Test
    fun quickActionsOpenTheirScreens() {
        CacheUtil.setAgree(true)
        Screens.open(MainActivity::class.java)
        NotifyService.startService(app) // as the guide does
        val service = Robolectric.buildService(NotifyService::class.java, Steps.service(NotifyService::class.java)).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // Inflating the RemoteViews gives real views, whose clicks start the notification's
        // intents.
        val actions = notification.contentView.apply(app, FrameLayout(app))
        started()
        val screens = mapOf(
            R.id.tv_clap_to_find to "FindPhoneActivity", R.id.tv_flash_alert to "BelriTecActivity",
            R.id.tv_flash_by_shake to "ShakeActivity", R.id.tv_screen_light to "ScreenActivity",
        )
        for ((id, screen) in screens) {
            actions.findViewById<View>(id)!!.performClick()
            // Every action opens Splash first, checked on the next line, and Splash hands on to
            // Main.
            val tap = started().single()
            assertEquals(SplashActivity::class.java.name, tap.component!!.className)
            assertTrue(screen, screen in open(tap))
        }
    }

    /** The first tick posts one, the next waits for the remote interval (minutes); each tap opens Splash with its type. */
    @Test
    fun remindersComeOnTheTickAtTheRemoteInterval() {
        remoteUpdate("notice_interval_time" to "5")
        tick()
        tick()
        // Two ticks post only one reminder, because the second falls inside the 5-minute interval.
        assertEquals(listOf("notice1"), posted.map { it.channelId })
        // Four minutes ago is still under the 5-minute interval, so the next tick posts nothing.
        CacheUtil.setLastPushTime(System.currentTimeMillis() - 4 * 60_000)
        tick()
        assertEquals(1, posted.size)
        // Five minutes and one second ago crosses the interval, so the tick posts the second
        // reminder on channel notice2, whose tap carries type "2".
        CacheUtil.setLastPushTime(System.currentTimeMillis() - 5 * 60_000 - 1_000)
        tick()
        val second = posted.single { it.channelId == "notice2" }
        val tap = shadowOf(second.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("2", tap.getStringExtra("type"))
    }

    /** Past the remote notice_all_num nothing more is posted, while the count and the turn go on. */
    @Test
    fun remindersStopAtTheRemoteTotal() {
        // With an interval of 0 every tick is due, so three ticks meet the limit of two.
        remoteUpdate("notice_all_num" to "2", "notice_interval_time" to "0")
        repeat(3) { tick() }
        assertEquals(listOf("notice1", "notice2"), posted.map { it.channelId }.sorted())
        // The tick that posts nothing is still counted, giving 3.
        assertEquals(3, CacheUtil.getAllNotificationNum())
        assertEquals(3, CacheUtil.getCurrentNotificationCondition())
    }
}
