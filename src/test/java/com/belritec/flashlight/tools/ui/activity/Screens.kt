package com.belritec.flashlight.tools.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.service.Torch
import com.belritec.flashlight.tools.ui.helper.loadRemoteDefaults
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Screens as Android starts them: by their intents, created, started, resumed and laid out. */
object Screens {
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(Torch.app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The screen the last tap asked for, opened from its intent. */
    fun next(): Activity {
        val intent = shadowOf(Torch.app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }
}

/* A user's steps on the app's screens, for the first-run, home, skin, settings and uninstall tests. */
val app: Application get() = Torch.app

fun idle(seconds: Long = 10) = Torch.idle(seconds * 1000)

/**
 * Starts the screen its intent names (or [A]), as Android would, and lets it settle. Each test's clock starts
 * anew, so the last tap time clickNoRepeat keeps (once per process) is cleared first.
 */
inline fun <reified A : Activity> launch(intent: Intent = Intent()): A {
    Class.forName("me.hgj.jetpackmvvm.ext.view.ViewExtKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    return Screens.open(A::class.java, intent.setClass(app, A::class.java)).also { idle() }
}

/** Every activity started since the last call, oldest first. */
fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

fun startedClasses() = started().map { it.component?.className?.substringAfterLast('.') ?: it.action }

/** The user allows each permission [activity] asks for. */
fun allow(activity: Activity) = started().filter { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }.forEach {
    val names = it.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    shadowOf(app).grantPermissions(*names)
    shadowOf(activity).receiveResult(it, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
    idle(1)
}

/** Remote config as the app's defaults, with [changes] in place of some. */
fun remote(vararg changes: Pair<String, Any>) =
    loadRemoteDefaults(DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults) + changes)

/** The text of the last toast (utilcode's ToastUtils shows it in a view of its own). */
fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
