/*
 * Shows an animated Float in textView through a pattern built from format and unit; only Float
 * values may be passed.
 */
package com.belritec.flashlight.tools.ext

import android.widget.TextView

internal class DigitalAnimatorUpdater protected constructor() : (Any) -> Unit {
    lateinit var textView: TextView
    lateinit var unit: String
    lateinit var format: String
    override fun invoke(p1: Any) {
        val value = p1 as Float
        textView.text = String.format("%" + format + "%" + unit, value)
    }
}
