package ai.cyrelio.analytics.utils

import ai.cyrelio.analytics.core.SdkCore
import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.UUID
import org.json.JSONObject

/**
 * Follows the app's started activities: the first start brings the app to the foreground (a
 * session starts), the last stop sends it to the background (the session ends).
 */
object SessionTracker : Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var registered = false
    private var wasInBackground = false

    fun sessionId(): String = UUID.randomUUID().toString()

    @Synchronized
    fun register(app: Application) {
        if (registered) return
        registered = true
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) {
            // The link that opened the app, if any, is the start reason; "{}" when none.
            val reason = JSONObject().apply { activity.intent?.dataString?.let { put("url", it) } }
            SdkCore.getInstance().onAppStateChanged(true, wasInBackground, reason.toString())
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) {
            wasInBackground = true
            SdkCore.getInstance().onAppStateChanged(false, false, "")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
