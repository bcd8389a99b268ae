package com.belritec.flashlight.tools.ext

import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils

internal class HourMinuteUpdater protected constructor() : (Any) -> Unit {
    lateinit var textView: TextView
    override fun invoke(p1: Any) {
        // The value is in minutes and is converted to milliseconds: 90 gives 5,400,000.
        val value = (p1 as Int).toLong()
        textView.text = TimeUtils.millis2String(value * 60 * 1000,"H 'h' m 'm'")
    }
}
