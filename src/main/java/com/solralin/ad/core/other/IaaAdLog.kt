/*
 * Writes debug logs at error level under the tag IaaAdSdk, but only after setDebugEnabled(true);
 * until then both log methods return at once. Titles are resolved from string resources through
 * IaaAdSdk.appContext and are empty when that context is null.
 */
package com.solralin.ad.core.other

import android.util.Log

import com.google.gson.Gson
import com.solralin.ad.core.IaaAdSdk

object IaaAdLog {

    private var debugEnabled = false

    fun logMessage(stringRes: Int, msg: String = "", withArrow: Boolean = false) {
        if (!debugEnabled) {
            return
        }
        val title = IaaAdSdk.appContext?.getString(stringRes) ?: ""
        val str = buildString {
            if (withArrow) {
                // The arrow prefix marks the line so it stands out in the log.
                append("→→→→ ")
            }
            // The output reads "title____msg"; with an empty msg it ends in four underscores.
            append("${title}____$msg")
        }
        Log.e("IaaAdSdk", str)
    }

    fun logObjects(stringRes: Int, objects: Array<Any?>, msg: String = "", withArrow: Boolean = false) {
        if (!debugEnabled) {
            return
        }
        try {
            val title = IaaAdSdk.appContext?.getString(stringRes) ?: ""
            // Each object is written as JSON, falling back to toString() or "null" if Gson throws,
            // and the parts are joined by " | ". For example, title "Load", msg "x" and objects
            // [1, null] give "Load____x | 1 | null".
            val mGson = Gson()
            val str = buildString {
                if (withArrow) {
                    append("→→→→ ")
                }
                append("${title}____")
                if (msg.isNotEmpty()) {
                    append("$msg | ")
                }
                append(
                    objects.joinToString(
                        separator = " | "
                    ) {
                        try {
                            mGson.toJson(it)
                        } catch (e: Exception) {
                            it?.toString() ?: "null"
                        }
                    }
                )
            }
            Log.e("IaaAdSdk", str)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

}
