/*
 * Tests three upkeep parts. NotifyService must run in the foreground with an ongoing notification.
 * TimeTickerReceiver posts reminders on time ticks, spaced by a remote interval counted from
 * CacheUtil's last push time. TraceServiceImpl books an alarm to restart itself unless it is
 * marked stopped. Each test starts from Torch.setUp's fresh settings.
 */
package com.belritec.flashlight.tools.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.belritec.flashlight.tools.alive.TraceServiceImpl
import com.belritec.flashlight.tools.alive.wakeup.DaemonEnv
import com.belritec.flashlight.tools.receiver.TimeTickerReceiver
import com.belritec.flashlight.tools.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpkeepTest {
    @Before
    fun setUp() = Torch.setUp()

    @Test
    fun notifyServiceKeepsTheOngoingNotification() {
        val service = Robolectric.buildService(NotifyService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // The ongoing flag keeps the notification from being swiped away.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    /** A reminder on the first tick, none on the next, another once the interval (remote, minutes) has passed. */
    @Test
    fun tickPostsRemindersOnTheirInterval() {
        val notifications = shadowOf(Torch.app.getSystemService(NotificationManager::class.java))
        val tick = { TimeTickerReceiver().onReceive(Torch.app, Intent(Intent.ACTION_TIME_TICK)) }
        tick()
        // A second tick straight after the first posts nothing, because the interval has not
        // passed.
        tick()
        assertEquals(1, notifications.allNotifications.size)
        assertEquals("notice1", notifications.allNotifications[0].channelId)
        // The last push is moved 61 minutes back, just past the 60-minute default interval, so the
        // next tick is due.
        CacheUtil.setLastPushTime(System.currentTimeMillis() - 61 * 60_000)
        tick()
        // Sorted because the order of allNotifications is not relied on. The second reminder uses
        // channel notice2.
        assertEquals(listOf("notice1", "notice2"), notifications.allNotifications.map { it.channelId }.sorted())
    }

    @Test
    fun keepAliveServiceBooksItsRestartUntilStopped() {
        val alarms = shadowOf(Torch.app.getSystemService(AlarmManager::class.java))
        // 180000 ms matches the 3-minute restart interval.
        DaemonEnv.initialize(Torch.app, TraceServiceImpl::class.java, 180000)
        TraceServiceImpl.setStopped(false)
        Robolectric.buildService(TraceServiceImpl::class.java).create().startCommand(0, 1)
        val next = alarms.peekNextScheduledAlarm()!!
        // The alarm's PendingIntent targets TraceServiceImpl itself, so firing it restarts the
        // service.
        assertEquals(TraceServiceImpl::class.java.name, shadowOf(next.operation).savedIntent.component!!.className)
        alarms.fireAlarm(next)

        TraceServiceImpl.setStopped(true)
        Robolectric.buildService(TraceServiceImpl::class.java).create().startCommand(0, 1)
        // With the stop flag set, this start leaves no alarm waiting.
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
