package com.belritec.flashlight.tools.ui.dialog

import android.content.Context
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseAdCenterPopup
import com.belritec.flashlight.tools.databinding.XpopExitBinding
import com.belritec.flashlight.tools.ext.setOnSingleClickListener
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper

class CancelDialog(context: Context, var onDismissListener: () -> Unit = {}) : BaseAdCenterPopup(context) {
    private var tag = "CancelDialog"

    private lateinit var binding: XpopExitBinding

    override fun getImplLayoutId(): Int = R.layout.xpop_exit

    private fun setupNativeAd() {
        // The config is read from RemoteConfigHelper each time onCreate() runs instead of being kept in a
        // field.
        val config = RemoteConfigHelper.getNativeAdConfigValue()
        initNativeAd(binding.nativeAdView, config.exitDialog)
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopExitBinding.bind(popupImplView)
        setupNativeAd()

        // Only Yes calls onDismissListener, after dismiss(); Cancel runs dismiss() alone.
        binding.tvYes.setOnSingleClickListener(tag) {
            dismiss()
            onDismissListener()
        }
        binding.tvCancel.setOnSingleClickListener(tag) {
            dismiss()
        }
    }
}
