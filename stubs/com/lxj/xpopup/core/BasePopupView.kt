// Replacement for XPopup's BasePopupView (com.lxj.xpopup.core), not served by the registry: a full-screen
// translucent Dialog holding a dimmed backdrop and the popup's content (popupImplView); a LifecycleOwner
// created on show and destroyed on dismiss (then onDestroy runs).
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    var popupInfo = PopupInfo()
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var dialog: Dialog? = null
    protected lateinit var popupImplView: View

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /** The popup's content, centred on the backdrop. */
    protected abstract fun createPopupImplView(): View

    protected open fun onCreate() {}

    protected open fun onDestroy() {}

    /** Shows the popup; a popup already shown (or dismissed) stays as it is. */
    open fun show(): BasePopupView {
        if (dialog != null) return this
        popupImplView = createPopupImplView()
        val params = popupImplView.layoutParams
        addView(popupImplView, LayoutParams(params?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            if (params is MarginLayoutParams) setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        })
        popupImplView.isClickable = true
        setBackgroundColor(Color.argb(0x7f, 0, 0, 0))
        setOnClickListener { if (popupInfo.dismissOnTouchOutside) dismiss() }
        dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).apply {
            setContentView(this@BasePopupView)
            setCancelable(popupInfo.dismissOnBackPressed)
            setOnCancelListener { dismiss() }
            popupInfo.navigationBarColor?.let { window?.navigationBarColor = it }
        }
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        onCreate()
        dialog?.show()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        return this
    }

    open fun dismiss() = dismissWith(null)

    /** Dismisses the popup, then runs [after]. */
    fun dismissWith(after: (() -> Unit)?) {
        val shown = dialog ?: return
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) return
        shown.dismiss()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        onDestroy()
        after?.invoke()
    }
}
