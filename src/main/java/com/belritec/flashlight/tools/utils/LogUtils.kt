/*
 * Writes debug-level messages to logcat under one fixed tag.
 */
package com.belritec.flashlight.tools.utils

import android.util.Log

object LogUtils {
    private const val TAG = "FlashlightTools"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
