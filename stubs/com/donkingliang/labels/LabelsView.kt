// Replacement for LabelsView (com.donkingliang.labels), not served by the registry: a row of text labels of
// which one is selected at a time; a tap selects a label and tells the listener its position.
package com.donkingliang.labels

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnLabelSelectChangeListener {
        fun onLabelSelectChange(label: TextView, data: Any?, isSelect: Boolean, position: Int)
    }

    private var listener: OnLabelSelectChangeListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setLabels(labels: List<String>) {
        removeAllViews()
        labels.forEachIndexed { position, text ->
            addView(TextView(context).apply {
                this.text = text
                tag = text
                gravity = Gravity.CENTER
                setOnClickListener { select(position, true) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setSelects(vararg positions: Int) {
        positions.firstOrNull()?.let { select(it, false) }
    }

    fun setOnLabelSelectChangeListener(listener: OnLabelSelectChangeListener) {
        this.listener = listener
    }

    private fun select(position: Int, notify: Boolean) {
        for (i in 0 until childCount) getChildAt(i).apply {
            isSelected = i == position
            alpha = if (isSelected) 1f else 0.5f
        }
        val label = getChildAt(position) as? TextView ?: return
        if (notify) listener?.onLabelSelectChange(label, label.tag, true, position)
    }
}
