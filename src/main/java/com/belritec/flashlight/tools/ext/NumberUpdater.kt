package com.belritec.flashlight.tools.ext

import android.widget.TextView

/**
 * Puts an animated Int with unit appended into textView; both fields must be set first, and values
 * must be Int.
 */
internal class NumberUpdater protected constructor() : (Any) -> Unit {
    lateinit var textView: TextView
    lateinit var unit: String
    override fun invoke(p1: Any) {
        val value = p1 as Int
        textView.text = value.toString() + unit
    }
}
