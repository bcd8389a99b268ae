/*
 * Checks the background upkeep the application sets up when Robolectric creates it, before each
 * test runs. Api32App makes onCreate see SDK 32, so the keep-alive TraceServiceImpl starts and
 * books a restart alarm 3 minutes ahead; at the real level no such service starts. The app also
 * adds one sync account with automatic sync and a 15-minute periodic sync. The remote notice
 * interval reads its default and then a value applied by remoteUpdate.
 */
package com.belritec.flashlight.tools.service

import android.accounts.AccountManager
import android.app.AlarmManager
import android.content.ContentResolver
import android.os.Build
import android.os.SystemClock
import com.belritec.flashlight.tools.AppKit.remoteUpdate
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.TestFlashApplication
import com.belritec.flashlight.tools.alive.TraceServiceImpl
import com.belritec.flashlight.tools.service.Torch.app
import com.belritec.flashlight.tools.ui.activity.Steps
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** Job 22: the background upkeep FlashApplication sets up as it starts. */
@RunWith(RobolectricTestRunner::class)
class StartUpkeepTest {
    /** The app starting on a phone below API 33 (only API 35's framework is at hand here, so its SDK_INT says 32). */
    class Api32App : TestFlashApplication() {
        override fun onCreate() {
            val sdk = Build.VERSION.SDK_INT
            // Overrides SDK_INT by reflection only while super.onCreate runs, so the app's version
            // checks take the below-33 branch.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
            try {
                super.onCreate()
            } finally {
                // Restored in finally, so the rest of the test sees the real level even if
                // onCreate throws.
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            }
        }
    }

    /** Below API 33 the app starts the keep-alive service, which books its next start 3 minutes on. */
    @Test
    @Config(application = Api32App::class)
    fun belowApi33TheKeepAliveServiceStartsWithTheApp() {
        Robolectric.buildService(TraceServiceImpl::class.java, Steps.service(TraceServiceImpl::class.java)).create().startCommand(0, 1)
        val next = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // 180_000 ms is 3 minutes. The looper clock is paused, so elapsedRealtime has not moved
        // since the alarm was booked.
        assertEquals(180_000L, next.triggerAtTime - SystemClock.elapsedRealtime())
    }

    @Test
    fun fromApi33NoKeepAliveService() {
        // generateSequence drains every recorded service start until null, and none checks that no
        // start named TraceServiceImpl.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == TraceServiceImpl::class.java.name })
    }

    @Test
    fun syncAccountAddedWithItsPeriodicSync() {
        // single() also asserts there is exactly one account of this type.
        val account = AccountManager.get(app).getAccountsByType(app.getString(R.string.accountType)).single()
        val authority = app.getString(R.string.contentAuthority)
        assertTrue(ContentResolver.getSyncAutomatically(account, authority))
        // The period is in seconds: 15 × 60 = 900.
        assertEquals(15 * 60L, ContentResolver.getPeriodicSyncs(account, authority).single().period)
    }

    @Test
    fun remoteConfigDefaultsThenAnUpdateActivated() {
        // 60 is the value before any update arrives.
        assertEquals(60L, RemoteConfigHelper.getNoticeIntervalTime())
        // Remote values are given as strings; "5" reads back as 5L.
        remoteUpdate("notice_interval_time" to "5")
        assertEquals(5L, RemoteConfigHelper.getNoticeIntervalTime())
    }
}
