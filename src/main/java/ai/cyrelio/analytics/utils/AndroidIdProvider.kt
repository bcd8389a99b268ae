package ai.cyrelio.analytics.utils

import android.content.Context
import android.provider.Settings

object AndroidIdProvider {
    /** The device's ANDROID_ID, or "" when there is none. */
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
