package com.belritec.flashlight.tools.ui.dialog

import android.content.Context
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseAdCenterPopup
import com.belritec.flashlight.tools.databinding.XpopNetBinding
import com.belritec.flashlight.tools.ext.setOnSingleClickListener
import com.belritec.flashlight.tools.utils.AppUtil

class NetErrorDialog(context: Context, var onDismissListener: () -> Unit = {}) : BaseAdCenterPopup(context) {
    private var tag = "NetErrorDialog"

    private lateinit var binding: XpopNetBinding

    override fun getImplLayoutId(): Int = R.layout.xpop_net

    override fun onCreate() {
        super.onCreate()
        binding = XpopNetBinding.bind(popupImplView)

        binding.tvRetry.setOnSingleClickListener(tag) {
            // Retry does nothing while no network is available. Here the listener runs before dismiss(),
            // the reverse of the other dialogs.
            if (AppUtil.isNetworkAvailable(context)) {
                onDismissListener()
                dismiss()
            }
        }
        // Close runs only dismiss() and never calls onDismissListener.
        binding.ivClose.setOnSingleClickListener(tag) {
            dismiss()
        }
    }
}
