// Replacement for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), not served by the registry:
// a Dialog with a title bar (cancel, title, submit) over one NumberPicker wheel per column the builder's type
// turns on; submit hands the chosen time to the OnTimeSelectListener.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

class TimePickerView(context: Context, options: TimePickerBuilder, listener: OnTimeSelectListener) {
    private val window = Dialog(context)

    /** The picker's dialog when the builder set isDialog(true), else null (it then shows as a bottom panel). */
    val dialog: Dialog? = if (options.dialog) window else null

    init {
        val calendar = options.date.clone() as Calendar
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize.toFloat(), context.resources.displayMetrics)
        val wheels = LinearLayout(context).apply { gravity = Gravity.CENTER; setBackgroundColor(options.bgColor) }
        // year, month, day, hours, minutes, seconds: the Calendar field, its range and how far the wheel is offset
        val columns = listOf(Calendar.YEAR to 1900..2100, Calendar.MONTH to 1..12, Calendar.DAY_OF_MONTH to 1..31,
            Calendar.HOUR_OF_DAY to 0..23, Calendar.MINUTE to 0..59, Calendar.SECOND to 0..59)
        // Days always run 1 to 31 whatever the month, whereas the library trims the day wheel to
        // the month's length; on a lenient Calendar, a picked 31 February rolls into March on
        // submit.
        val pickers = columns.filterIndexed { i, _ -> options.type.getOrElse(i) { false } }.map { (field, range) ->
            val offset = if (field == Calendar.MONTH) 1 else 0
            field to offset to NumberPicker(context).apply {
                minValue = range.first
                maxValue = range.last
                value = calendar.get(field) + offset
                wrapSelectorWheel = options.cyclic
                setFormatter { "%02d".format(it) }
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setTextColor(options.textColorOut)
                    setTextSize(textSize)
                }
                (0 until childCount).map(::getChildAt).filterIsInstance<EditText>().forEach { it.setTextColor(options.textColorCenter) }
                wheels.addView(this, LinearLayout.LayoutParams(0, (textSize * options.lineSpacingMultiplier * 3).toInt(), 1f))
            }
        }
        fun button(text: String, color: Int, onClick: () -> Unit) = TextView(context).apply {
            this.text = text
            setTextColor(color)
            val padding = (context.resources.displayMetrics.density * 16).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        }
        val titleBar = LinearLayout(context).apply {
            setBackgroundColor(options.titleBgColor)
            gravity = Gravity.CENTER_VERTICAL
            addView(button(options.cancelText, options.cancelColor) { window.dismiss() })
            addView(TextView(context).apply {
                text = options.titleText
                setTextColor(options.titleColor)
                gravity = Gravity.CENTER
            }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            addView(button(options.submitText, options.submitColor) {
                pickers.forEach { (fieldOffset, picker) -> calendar.set(fieldOffset.first, picker.value - fieldOffset.second) }
                listener.onTimeSelect(calendar.time, null)
                window.dismiss()
            })
        }
        window.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar, MATCH_PARENT, WRAP_CONTENT)
            addView(wheels, MATCH_PARENT, WRAP_CONTENT)
        })
        window.setCanceledOnTouchOutside(options.outSideCancelable)
        window.window?.apply {
            setBackgroundDrawable(ColorDrawable(options.bgColor))
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            // The bottom panel here is still a Dialog window placed at the screen's foot, while
            // the library adds a non-dialog picker to the activity's decor view.
            if (!options.dialog) setGravity(Gravity.BOTTOM)
        }
    }

    fun show() = window.show()
}
