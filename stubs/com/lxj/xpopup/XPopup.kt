// Replacement for XPopup (com.lxj.xpopup), not served by the registry: the Builder that sets a popup's
// options (back key, touch outside, navigation bar colour) and hands back the popup to show.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView

object XPopup {
    class Builder(private val context: Context) {
        private val popupInfo = PopupInfo()

        fun dismissOnBackPressed(dismiss: Boolean) = apply { popupInfo.dismissOnBackPressed = dismiss }

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { popupInfo.dismissOnTouchOutside = dismiss }

        fun navigationBarColor(color: Int) = apply { popupInfo.navigationBarColor = color }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.also { it.popupInfo = popupInfo }

        /** A spinner with [title] under it. */
        fun asLoading(title: CharSequence?): BasePopupView = asCustom(LoadingPopupView(context, title))
    }
}
