package com.belritec.flashlight.tools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import reportserver.ReportServer
import java.io.File
import java.time.Duration

/**
 * The app's start, with Robolectric as its host (README): the report server up and the SDK pointed at it, then
 * the manifest's MAIN/LAUNCHER intent (or, with -Dactivity=X, a shortcut's ACTION_VIEW intent to screen X)
 * with the -Dextras=k=v,k=v extras, inside FlashApplication. It runs the main looper, follows each screen the
 * app starts, presses a first-run screen's go-on control (Begin, save, Next, Start) as a user would, and writes
 * a PNG of each screen reached to target/screens/. Not a test: started only by -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        private lateinit var server: ReportServer

        @BeforeClass @JvmStatic
        fun serverUp() {
            server = ReportServer().start()
            System.setProperty("cyrelio.server.url", server.url)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val screen = System.getProperty("activity").orEmpty()
        var intent = if (screen.isEmpty()) {
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
            main.setClassName(info.packageName, info.name)
        } else Intent(Intent.ACTION_VIEW).setClassName(app, "${app.packageName}.ui.activity.$screen")
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }
        val goOn = listOf(R.id.tv_begin, R.id.save, R.id.tv_go, R.id.tv_next)
        val reached = mutableListOf<String>()
        var presses = 0
        while (reached.size < 12) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            reached += activity.javaClass.simpleName
            var next: Intent? = null
            var shot = 0
            while (next == null && presses < 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
                snap(activity, File(dir, "%02d-%s%s.png".format(reached.size, reached.last(), if (shot++ > 0) "-$shot" else "")))
                next = shadowOf(app).nextStartedActivity
                if (next?.action == "android.content.pm.action.REQUEST_PERMISSIONS") { // the user allows
                    val names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                    shadowOf(app).grantPermissions(*names)
                    shadowOf(activity).receiveResult(next, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
                    next = null
                } else if (next != null) break
                else (goOn.firstNotNullOfOrNull { id -> activity.findViewById<View>(id)?.takeIf { it.isShown } } ?: break).performClick()
                presses++
            }
            intent = next?.takeIf { it.component?.packageName == app.packageName } ?: break
        }
        println("AppStart reached: ${reached.joinToString(" -> ")} (screens in ${dir.absolutePath}, events to ${server.url}: ${server.received.size} uploads)")
    }

    private fun snap(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
