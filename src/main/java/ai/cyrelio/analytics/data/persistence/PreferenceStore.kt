package ai.cyrelio.analytics.data.persistence

import ai.cyrelio.analytics.config.SdkConfig
import android.content.Context
import android.content.SharedPreferences

/**
 * Small values of the SDK in its own SharedPreferences file, opened on first use with the
 * context the SDK was initialised with.
 */
class PreferenceStore(private val name: String = "cyrelio.android.prefs") {
    private val prefs: SharedPreferences by lazy {
        SdkConfig.getInstance().mContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
