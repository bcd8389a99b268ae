package com.belritec.flashlight.tools.ext

import android.widget.TextView

internal class HourMinuteUpdater protected constructor() : (Any) -> Unit {
    lateinit var textView: TextView
    override fun invoke(p1: Any) {
        // The value is a duration in minutes, shown as whole hours and the minutes left: 90 gives
        // "1 h 30 m".
        val value = (p1 as Int).toLong()
        textView.text = "${value / 60} h ${value % 60} m"
    }
}
