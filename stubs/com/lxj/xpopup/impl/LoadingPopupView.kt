// Replacement for XPopup's LoadingPopupView (com.lxj.xpopup.impl), not served by the registry: a spinner with
// a title under it, on a rounded white card.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

class LoadingPopupView(context: Context, private val title: CharSequence?) : CenterPopupView(context) {
    override fun createPopupImplView(): View {
        val padding = (resources.displayMetrics.density * 20).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = padding / 2f }
            addView(ProgressBar(context))
            if (!title.isNullOrEmpty()) addView(TextView(context).apply { text = title; setPadding(0, padding / 2, 0, 0) })
        }
    }
}
