/*
 * Shows an animated Int followed by unit in textView; set both fields before invoke, and pass only
 * Int values.
 */
package com.belritec.flashlight.tools.ext

import android.widget.TextView

internal class CancelNumberUpdater protected constructor() : (Any) -> Unit {
    lateinit var textView: TextView
    lateinit var unit: String
    override fun invoke(p1: Any) {
        val value = p1 as Int
        textView.text = value.toString() + unit
    }
}
