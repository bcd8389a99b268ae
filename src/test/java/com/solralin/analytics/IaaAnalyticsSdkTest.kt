/*
 * Runs the analytics SDK end to end under Robolectric against a local ReportServer, and checks the
 * parameter validator's limits. The long test first initialises the SDK with nothing listening on
 * the chosen port, so events wait in the SDK's SQLite events table and server time sync fails. It
 * then starts a server whose clock runs an hour ahead and waits for the stored rows to drain and
 * the offset to match. Later steps stop and restart the server on the same port around an ad
 * revenue event, so the upload of stored events is seen twice.
 */
package com.solralin.analytics

import ai.cyrelio.analytics.DT
import ai.cyrelio.analytics.utils.ParamValidator
import ai.cyrelio.analytics.utils.ServerTimeSync
import ai.cyrelio.quality.QualityAction
import ai.cyrelio.quality.QualityMonitor
import android.app.Activity
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.provider.Settings
import com.belritec.flashlight.tools.R
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.solralin.base.entity.IaaAdInfo
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdPlatform
import com.solralin.base.enum_.IaaAdType
import java.net.ServerSocket
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reportserver.ReportServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IaaAnalyticsSdkTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Polls done() every 100 ms until it holds or the time runs out, idling Robolectric's main
     * looper each round so work posted to it runs; the default 20 s gives about 200 checks before
     * the AssertionError naming what.
     */
    private fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Rows waiting in the SDK's events table. */
    private fun storedEvents(): Int = SQLiteDatabase.openDatabase(app.getDatabasePath("cyrelio_analytics.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("SELECT COUNT(*) FROM events", null).use { it.moveToFirst(); it.getInt(0) }
    }

    /**
     * Each received body is parsed as a JSON array of events, and the batches are flattened in
     * arrival order; a body that is not an array makes JSONArray throw.
     */
    private fun ReportServer.events(): List<JSONObject> =
        received.flatMap { body -> JSONArray(body).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }

    /**
     * Takes the latest event with that name, or null if none has arrived yet, so waits can poll on
     * it.
     */
    private fun ReportServer.event(name: String) = events().lastOrNull { it.getString("#event_name") == name }

    /**
     * An interstitial paid impression whose fields come back in the #ad_paid event: revenue 0.02
     * USD, precision ESTIMATED, sequence seq-1.
     */
    private class PaidAd : IaaAdInfo() {
        init {
            placementId = "ca-app-pub-1/2"; adUnitId = "ca-app-pub-1/2"; location = "home"; seq = "seq-1"
            type = IaaAdType.INTERSTITIAL; platform = IaaAdPlatform.ADMOB; mediation = IaaAdMediation.ADMOB
            revenue = 0.02; currency = "USD"; precision = "ESTIMATED"
        }
    }

    @Test
    fun eventsUserPropertiesSessionsAndAdRevenueReachTheReportServer() {
        // The host's part (a manifest's providers would do it): device id, Firebase and Facebook.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        FirebaseApp.initializeApp(app)
        FacebookSdk.setApplicationId(app.getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(app.getString(R.string.facebook_client_token))
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        // Binding port 0 lets the system pick a free port; the socket closes at once, so nothing
        // listens there until a ReportServer starts on it.
        val port = ServerSocket(0).use { it.localPort }
        // Set before init, so the SDK is given the local URL from the start.
        System.setProperty(DT.SERVER_URL_PROPERTY, "http://127.0.0.1:$port")

        // As FlashApplication.initAnalyticsSdk does; the report server is down.
        IaaAnalyticsSdk.init(context = app, dtAppId = "YOUR_APP_ID", afKey = "YOUR_APP_KEY", useFirebase = true, useFacebook = true, showLog = false)
        var dtId = ""
        IaaAnalyticsSdk.fetchDtId { dtId = it }
        // Blocks until the callback hands back a non-empty id; later asserts compare each event's
        // #dt_id with it.
        waitFor("the CyreLio id") { dtId.isNotEmpty() }
        IaaAnalyticsSdk.trackEvent("Notification_show", mapOf("tag" to "flashlight"))
        IaaAnalyticsSdk.updateJsonProperties(JSONObject().put("Language", "en"))
        // With nothing listening, the test expects QualityMonitor to record the end of a server
        // time request and the server time to stay 0.
        waitFor("a failed server time sync") { QualityMonitor.times.containsKey(QualityAction.GETSRVTIMEEND) }
        // At least the two rows tracked above must sit in the table, since no upload can succeed
        // yet.
        waitFor("the events stored") { storedEvents() >= 2 }
        assertEquals(0L, ServerTimeSync.getInstance().getServerTimeMs())

        // The server comes up, an hour ahead: the time syncs and the stored events go out.
        var server = ReportServer(port).apply { clockOffsetMs = 3_600_000 }.start()
        // Both conditions together show the stored rows were sent and then removed from the table.
        waitFor("the stored events uploaded") { server.event("Notification_show") != null && storedEvents() == 0 }
        val synced = ServerTimeSync.getInstance().getCurrentServerTime() - System.currentTimeMillis()
        // The server runs 3_600_000 ms ahead; the range allows 10 s either way for delay between
        // sync and this read.
        assertTrue("server clock offset $synced", synced in 3_590_000..3_610_000)
        val event = server.event("Notification_show")!!
        assertEquals("YOUR_APP_ID", event.getString("#app_id"))
        assertEquals(app.packageName, event.getString("#bundle_id"))
        assertEquals(dtId, event.getString("#dt_id"))
        assertEquals("0123456789abcdef", event.getString("#android_id"))
        assertEquals("track", event.getString("#event_type"))
        val props = event.getJSONObject("properties")
        assertEquals("flashlight", props.getString("tag"))
        assertEquals("Android", props.getString("#sdk_type"))
        assertTrue(props.toString(), props.has("page_seq_id") && props.has("#device_model") && props.has("#app_version_code"))
        // Picks the last #user_set that carries Language, so other #user_set events do not matter.
        val user = server.events().last { it.getString("#event_name") == "#user_set" && it.getJSONObject("properties").has("Language") }
        assertEquals("user", user.getString("#event_type"))
        assertEquals(dtId, user.getString("#dt_id"))

        // A session: start and end, then an ad's revenue; the server goes down before the revenue.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // setup() takes the activity to resumed; pause and stop send it to the background, which
        // should end the session.
        activity.pause().stop()
        waitFor("the session events") { server.event("#session_end") != null }
        val start = server.event("#session_start")!!.getJSONObject("properties")
        assertTrue(start.getBoolean("#is_first_time"))
        assertFalse(start.getBoolean("#resume_from_background"))
        assertTrue(start.getString("#session_id").isNotEmpty())
        // Zero is allowed, as a session this short may measure no time.
        assertTrue(server.event("#session_end")!!.getJSONObject("properties").getLong("#session_duration") >= 0)
        // Tracked after the sync, the session start carries the server's clock.
        assertTrue(server.event("#session_start")!!.getLong("#event_time") - System.currentTimeMillis() > 3_000_000)

        // Stopping the server before tracking the revenue keeps the #ad_paid event in the table.
        server.stop()
        IaaAnalyticsSdk.trackAdImpression(PaidAd())
        waitFor("the revenue event stored") { storedEvents() >= 1 }
        Thread.sleep(6000) // a periodic upload fails meanwhile; the event stays
        assertTrue(storedEvents() >= 1)
        // A fresh server on the same port has received nothing, so event() sees only what arrives
        // after the restart.
        server = ReportServer(port).start()
        waitFor("the revenue event uploaded") { server.event("#ad_paid") != null && storedEvents() == 0 }
        val paid = server.event("#ad_paid")!!.getJSONObject("properties")
        assertEquals(0.02, paid.getDouble("#ad_value"), 1e-9)
        assertEquals("USD", paid.getString("#ad_currency"))
        assertEquals("ESTIMATED", paid.getString("#ad_precision"))
        assertEquals(2, paid.getInt("#ad_type_code"))
        assertEquals("seq-1", paid.getString("#ad_seq"))
        assertEquals(0.02, paid.getDouble("ad_value_discount"), 1e-9)
        server.stop()
    }

    @Test
    fun paramValidatorRejectsBadNamesAndValues() {
        // One value of each accepted kind: string, number, boolean and array, plus a name starting
        // with #.
        assertTrue(ParamValidator.validate(JSONObject().put("tag", "x").put("#ad_value", 0.5).put("n", 3).put("ok", true).put("list", JSONArray().put("a"))))
        // Each failing case breaks one rule: a leading digit, a space, a 65-character name, a
        // 2049-character value, a JSON null, and 301 properties.
        assertFalse(ParamValidator.validate(JSONObject().put("1tag", "x")))
        assertFalse(ParamValidator.validate(JSONObject().put("has space", "x")))
        assertFalse(ParamValidator.validate(JSONObject().put("a".repeat(65), "x")))
        assertFalse(ParamValidator.validate(JSONObject().put("tag", "x".repeat(2049))))
        assertFalse(ParamValidator.validate(JSONObject().put("tag", JSONObject.NULL)))
        assertFalse(ParamValidator.validate(JSONObject().apply { repeat(301) { put("k$it", it) } }))
        assertTrue(ParamValidator.isValidName("Notification_show"))
        assertFalse(ParamValidator.isValidName(""))
    }
}
