/*
 * Shows a centered prompt popup with two buttons that both dismiss it. Only the yes button then
 * calls onDismissListener, so the callback means the user agreed, not that the popup closed.
 */
package com.belritec.flashlight.tools.ui.dialog

import android.content.Context
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseAdCenterPopup
import com.belritec.flashlight.tools.databinding.XpopRatingNotifyBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack

class RatingNotifyDialog(context: Context, var onDismissListener: () -> Unit = {}) :
    BaseAdCenterPopup(context) {
    private val eventKey: String = "RatingNotifyDialog"
    private lateinit var binding: XpopRatingNotifyBinding


    override fun onCreate() {
        super.onCreate()
        binding = XpopRatingNotifyBinding.bind(popupImplView)
        binding.tvYes.clickNoRepeatWithTrack(eventKey) {
            dismiss()
            // Runs after dismiss(), so the callback's own work starts once closing has begun.
            onDismissListener.invoke()
        }
        binding.tvCancel.clickNoRepeatWithTrack(eventKey) {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_rating_notify
    }
}
