/*
 * Keeps one loading popup in a file-level variable shared by all activities. showLoadingDialog
 * builds it on first use and reuses it afterwards, ignoring any new message. dismissLoadingDialog
 * dismisses and clears it, so the next show builds a fresh one.
 */
package com.belritec.flashlight.tools.ext

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ColorUtils
import com.belritec.flashlight.tools.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Null before the first show and after each dismiss.
 */
private var loadingDialog: BasePopupView? = null

fun AppCompatActivity.showLoadingDialog(message: String) {
    // Nothing is shown for an activity that is finishing.
    if (!isFinishing) {
        if (loadingDialog == null) {
            loadingDialog = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .navigationBarColor(ColorUtils.getColor(R.color.white))
                .asLoading(message)
                .show()
        }
        loadingDialog?.show()
    }
}

fun Activity.dismissLoadingDialog() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
