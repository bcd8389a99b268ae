/*
 * Shows each app dialog as an XPopup custom popup with a white navigation bar. The caller's
 * dismiss callback goes into the dialog's constructor and defaults to a no-op. Each call creates a
 * fresh builder and dialog instance, and nothing is cached between calls.
 */
package com.belritec.flashlight.tools.ui.helper

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.dialog.CancelDialog
import com.belritec.flashlight.tools.ui.dialog.ModeDialog
import com.belritec.flashlight.tools.ui.dialog.NetErrorDialog
import com.belritec.flashlight.tools.ui.dialog.RatingDialog
import com.belritec.flashlight.tools.ui.dialog.RatingNotifyDialog
import com.lxj.xpopup.XPopup

object DialogHelper {
    fun showModeDialog(
        context: Context,
        onDismissListener: () -> Unit = {}
    ) {
        // The white navigation bar color is set the same way in every method here, so a change to
        // the look needs editing in each one.
        XPopup.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.white))
            .asCustom(ModeDialog(context, onDismissListener))
            .show()
    }

    /**
     * The dismiss callback is handed to RatingNotifyDialog itself, so when it fires is decided by
     * that dialog class.
     */
    fun showRatingNotifyDialog(context: Context, onDismissListener: () -> Unit = {}) {
        XPopup.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.white))
            .asCustom(RatingNotifyDialog(context, onDismissListener))
            .show()
    }

    fun showRatingDialog(
        context: Context,
        onDismissListener: () -> Unit = {}
    ) {
        // The rating dialog is the only one that sets dismissOnBackPressed(false); the others keep the builder
        // default.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .navigationBarColor(ColorUtils.getColor(R.color.white))
            .asCustom(RatingDialog(context, onDismissListener))
            .show()
    }

    /**
     * Keeps the builder's default back-press behavior, unlike showRatingDialog.
     */
    fun showNetErrorDialog(
        context: Context,
        onDismissListener: () -> Unit = {}
    ) {
        XPopup.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.white))
            .asCustom(NetErrorDialog(context, onDismissListener))
            .show()
    }

    /**
     * The same builder chain as the other dialogs, with CancelDialog as the custom content.
     */
    fun showCancelDialog(context: Context, onDismissListener: () -> Unit = {}) {
        XPopup.Builder(context)
            .navigationBarColor(ColorUtils.getColor(R.color.white))
            .asCustom(CancelDialog(context, onDismissListener))
            .show()
    }
}
