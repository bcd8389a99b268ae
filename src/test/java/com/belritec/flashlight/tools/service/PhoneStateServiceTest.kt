/*
 * Tests PhoneStateService and NotificationListener on the simulated phone. setUp turns on the
 * master and call switches and creates the phone-state service, which watches the shadow
 * TelephonyManager. ring changes the call state and runs the main looper so the service's reaction
 * lands. Ringing must light the torch and idle must darken it; quiet hours around now, or the call
 * switch off, keep a ring dark. A notification from a chosen app must flash briefly while other
 * apps' notifications do not.
 */
package com.belritec.flashlight.tools.service

import android.app.Notification
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import com.belritec.flashlight.tools.ui.bean.SettingsBean
import com.belritec.flashlight.tools.utils.CacheUtil
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PhoneStateServiceTest {
    private val telephony get() = shadowOf(Torch.app.getSystemService(TelephonyManager::class.java))

    @Before
    fun setUp() {
        Torch.setUp()
        // Both switches are on, so each test turns off only the condition it checks.
        CacheUtil.switchButton = true
        CacheUtil.switchCallButton = true
        // Created in setUp so its listener is in place before any test changes the call state.
        Robolectric.buildService(PhoneStateService::class.java).create()
    }

    private fun ring(state: Int) {
        telephony.setCallState(state)
        // Runs whatever the service posted in response to the state change.
        Torch.idle()
    }

    @Test
    fun ringingFlashesUntilIdle() {
        ring(TelephonyManager.CALL_STATE_RINGING)
        assertTrue(Torch.on)
        ring(TelephonyManager.CALL_STATE_IDLE)
        // 5 s of looper time lets any pending flash step finish before the torch is checked.
        Torch.idle(5000)
        assertFalse(Torch.on)
    }

    @Test
    fun quietHoursKeepItDark() {
        val hhmm = SimpleDateFormat("HH:mm", Locale.US)
        val now = System.currentTimeMillis()
        // Saves a quiet window from one hour before now to one hour after, as JSON the way
        // settings are stored.
        CacheUtil.setSettings(Gson().toJson(SettingsBean(disturb = true, tvFrom = hhmm.format(Date(now - 3_600_000)), tvTo = hhmm.format(Date(now + 3_600_000)))))
        ring(TelephonyManager.CALL_STATE_RINGING)
        Torch.idle(5000)
        assertFalse(Torch.on)
    }

    @Test
    fun callSwitchOffKeepsItDark() {
        CacheUtil.switchCallButton = false
        ring(TelephonyManager.CALL_STATE_RINGING)
        Torch.idle(5000)
        assertFalse(Torch.on)
    }

    /** The notification listener flashes for a chosen app's notification (for a few seconds), not for others. */
    @Test
    fun chosenAppsNotificationFlashes() {
        CacheUtil.switchSMSButton = true
        // Only com.chat is chosen, so com.other must stay dark.
        CacheUtil.setUserAppList(setOf("com.chat"))
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        // Both notifications are identical apart from the package: id 1, post time 0, an empty
        // Notification.
        fun post(pkg: String) = listener.onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, null, 0, 0, Notification(), Process.myUserHandle(), null, 0)
        )
        post("com.other")
        Torch.idle()
        assertFalse(Torch.on)
        post("com.chat")
        Torch.idle()
        assertTrue(Torch.on)
        // 4 s after the flash starts, the torch must be off again.
        Torch.idle(4000)
        assertFalse(Torch.on)
    }
}
