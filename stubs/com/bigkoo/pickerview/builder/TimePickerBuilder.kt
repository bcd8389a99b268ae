// Replacement for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder), not served by the
// registry: collects the picker's options (columns, start time, texts, colours, sizes) and builds a
// TimePickerView with them.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) {
    /** Which columns show: year, month, day, hours, minutes, seconds. */
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var date: Calendar = Calendar.getInstance()
    internal var cancelText = "Cancel"
    internal var submitText = "OK"
    internal var titleText = ""
    internal var contentTextSize = 18
    internal var lineSpacingMultiplier = 1.6f
    internal var outSideCancelable = true
    internal var cyclic = false
    internal var centerLabel = true
    internal var dialog = false
    internal var titleColor = Color.BLACK
    internal var submitColor = Color.BLUE
    internal var cancelColor = Color.BLUE
    internal var textColorCenter = Color.BLACK
    internal var textColorOut = Color.GRAY
    internal var titleBgColor = Color.LTGRAY
    internal var bgColor = Color.WHITE

    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setDate(date: Calendar) = apply { this.date = date }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setSubmitText(text: String) = apply { submitText = text }
    fun setTitleText(text: String) = apply { titleText = text }
    /** Text size of the wheels, in sp. */
    fun setContentTextSize(size: Int) = apply { contentTextSize = size }
    /** Height of a wheel row as a multiple of the text size. */
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacingMultiplier = multiplier }
    fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }
    /** Whether each wheel wraps around from its last value to its first. */
    fun isCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }
    /** Whether unit labels show only beside the selected row (this replacement draws no unit labels). */
    fun isCenterLabel(centerLabel: Boolean) = apply { this.centerLabel = centerLabel }
    /** Whether the picker is a dialog (TimePickerView.dialog) rather than a panel at the bottom of the screen. */
    fun isDialog(dialog: Boolean) = apply { this.dialog = dialog }
    fun setTitleColor(color: Int) = apply { titleColor = color }
    fun setSubmitColor(color: Int) = apply { submitColor = color }
    fun setCancelColor(color: Int) = apply { cancelColor = color }
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }
    fun setTextColorOut(color: Int) = apply { textColorOut = color }
    fun setTitleBgColor(color: Int) = apply { titleBgColor = color }
    fun setBgColor(color: Int) = apply { bgColor = color }

    fun build() = TimePickerView(context, this, listener)
}
