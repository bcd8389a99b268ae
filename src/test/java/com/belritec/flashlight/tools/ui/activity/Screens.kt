package com.belritec.flashlight.tools.ui.activity

import android.app.Activity
import android.content.Intent
import com.belritec.flashlight.tools.service.Torch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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
