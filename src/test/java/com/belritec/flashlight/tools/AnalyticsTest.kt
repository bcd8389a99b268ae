/*
 * Starts a local report server once for the class and points the analytics SDK at it through a
 * system property. The test then drives the app through Splash, Main and a tile click and polls
 * the uploads the server received for each expected event. events flattens every upload body, and
 * arrived re-polls it until a match shows up or the wait runs out.
 */
package com.belritec.flashlight.tools

import ai.cyrelio.analytics.DT
import android.content.Intent
import com.belritec.flashlight.tools.AppKit.launch
import com.belritec.flashlight.tools.service.Torch
import com.belritec.flashlight.tools.ui.activity.MainActivity
import com.belritec.flashlight.tools.ui.activity.SplashActivity
import com.belritec.flashlight.tools.utils.CacheUtil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reportserver.ReportServer

/** Job 21: what the app tracks from its start (FlashApplication's analytics init) reaches the report server. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    companion object {
        private val server = ReportServer()

        @BeforeClass @JvmStatic
        fun serverUp() {
            server.start()
            // Set before any test runs, so the SDK finds the server address under this property.
            System.setProperty(DT.SERVER_URL_PROPERTY, server.url)
        }

        @AfterClass @JvmStatic
        fun serverDown() = server.stop()
    }

    /**
     * Each upload body is a JSON array of events, and the arrays are joined in arrival order, so
     * lastOrNull finds the newest match.
     */
    private fun events() = server.received.flatMap { body -> JSONArray(body).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }

    /** The last event named [name] (whose properties satisfy [with]) the server got, waiting up to 20 s for it. */
    private fun arrived(name: String, with: (JSONObject) -> Boolean = { true }): JSONObject {
        // 200 tries with a 100 ms sleep give the 20 s bound. Each try also idles the main looper
        // so queued work, uploads included, can run.
        repeat(200) {
            events().lastOrNull { it.getString("#event_name") == name && with(it.getJSONObject("properties")) }?.let { return it.getJSONObject("properties") }
            Torch.idle()
            Thread.sleep(100)
        }
        throw AssertionError("$name never arrived")
    }

    @Test
    fun pagesClicksEventsUserPropertiesAndAdsReachTheServer() {
        CacheUtil.setAgree(true)
        launch(SplashActivity::class.java)
        Torch.idle()
        val main = launch(MainActivity::class.java).get()
        Torch.idle()
        Torch.click(main.findViewById(R.id.flashlight)!!)
        Torch.idle()
        // The minute tick is what makes the app post the reminder checked below as
        // Notification_show.
        Torch.app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK)) // a reminder is posted

        arrived("SplashActivity")
        arrived("MainActivity")
        arrived("click") { it.optString("name") == "MainActivity_flashlight" }
        assertEquals("push_clap_ready", arrived("Notification_show").getString("tag"))
        assertTrue(arrived("#user_set") { it.has("lastopentime") }.getString("lastopentime").toLong() > 0)
        val shown = arrived("#ad_show") { it.optString("ad_config_id") == "interstitial_ad_config_default" }
        val paid = arrived("#ad_paid") { it.optString("ad_config_id") == "interstitial_ad_config_default" }
        assertEquals("USD", paid.getString("#ad_currency"))
        // The same #ad_seq ties the paid event to the show event of the same ad.
        assertEquals(shown.getString("#ad_seq"), paid.getString("#ad_seq"))
        assertTrue(paid.toString(), paid.has("ad_value_discount") && paid.has("ad_config_open_id"))
    }
}
