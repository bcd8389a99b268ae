// Replacement for XPopup's CenterPopupView (com.lxj.xpopup.core), not served by the registry: a popup whose
// content is the layout getImplLayoutId names, centred on screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View

open class CenterPopupView(context: Context) : BasePopupView(context) {
    protected open fun getImplLayoutId(): Int = 0

    override fun createPopupImplView(): View = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
}
