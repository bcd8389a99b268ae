// Replacement for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener), not served by the
// registry: receives the time chosen in a TimePickerView.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}
