package com.belritec.flashlight.tools.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.belritec.flashlight.tools.service.Torch
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** A user's steps through the screens: the screen a tap opened, services started, list rows, menu items, back, permissions. */
object Steps {
    private val shadowApp get() = shadowOf(Torch.app)

    /** The screen the app started next (the oldest not yet opened), created and shown; it must be a [cls]. */
    fun <T : Activity> open(cls: Class<T>): T = cls.cast(Screens.next())!!.also { Torch.idle() }

    /** The next start of service [cls] the app asked for (others, e.g. the SDKs', are skipped). */
    fun service(cls: Class<*>) = generateSequence { shadowApp.nextStartedService }.first { it.component?.className == cls.name }

    /** The view of row [position], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Back on a screen the app opened: Android's onBackPressed calls finish(); Robolectric's only marks it finishing. */
    fun back(activity: Activity) = activity.finish()

    /** The user grants [permission] on the system's dialog that [screen] opened. */
    fun grant(screen: Activity, permission: String) {
        val ask = generateSequence { shadowApp.nextStartedActivity }.first { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        assertEquals(listOf(permission), ask.getStringArrayExtra(names)!!.toList())
        shadowApp.grantPermissions(permission)
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra(names, arrayOf(permission))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(0)))
        Torch.idle()
    }

    fun menu(toolbar: Toolbar, id: Int) = toolbar.menu.performIdentifierAction(id, 0)
}
