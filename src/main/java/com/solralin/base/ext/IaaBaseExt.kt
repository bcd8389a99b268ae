/*
 * Small helpers: dp-to-px conversion by the system display density, a button tint from a colour
 * string, and a Map-to-Bundle conversion that picks a typed put for each value.
 */
package com.solralin.base.ext

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import java.io.Serializable
import com.google.android.material.button.MaterialButton

/** dp to px by the system display density. */
fun dpToPxFloat(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at density 1.5 is
 * 4.5, then 5.0, then 5.
 */
fun dpToPxInt(dp: Int): Int = (dpToPxFloat(dp) + 0.5f).toInt()

fun Int.dpToPx(): Int = dpToPxInt(this)

/** Tints the button background with a colour string such as "#8176FF". */
fun MaterialButton.setBtnColor(color: String) {
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
    backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
}

/**
 * String and the boxed primitives are also Serializable, so they must be matched before the
 * Serializable branch to get typed puts. Any other value, null included, is stored as a string.
 */
fun Map<String, Any?>.toBundle(): Bundle = Bundle().also { b ->
    forEach { (k, v) ->
        when (v) {
            is String -> b.putString(k, v)
            is Int -> b.putInt(k, v)
            is Long -> b.putLong(k, v)
            is Double -> b.putDouble(k, v)
            is Float -> b.putFloat(k, v)
            is Boolean -> b.putBoolean(k, v)
            is Serializable -> b.putSerializable(k, v)
            else -> b.putString(k, v?.toString())
        }
    }
}
