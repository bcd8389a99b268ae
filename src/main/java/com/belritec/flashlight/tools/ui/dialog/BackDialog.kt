/*
 * Shows a centered popup with a native ad and Yes and Cancel buttons. The ad configs come in
 * through the constructor and can be read but not replaced from outside. onCreate binds the
 * inflated view, loads the native ad into it and then wires both buttons.
 */
package com.belritec.flashlight.tools.ui.dialog

import android.content.Context
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseAdCenterPopup
import com.belritec.flashlight.tools.databinding.XpopBackBinding
import com.belritec.flashlight.tools.ext.setOnSingleClickListener
import com.solralin.ad.core.config.IaaDefaultAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig

class BackDialog(
    context: Context, adNativeConfig: IaaNativeAdConfig, adBannerConfig: IaaDefaultAdConfig
) : BaseAdCenterPopup(context) {
    /**
     * Nothing in the class assigns tag, so both click handlers receive null.
     */
    private var tag: String? = null
    var onDismissListener: () -> Unit = {}
    var adNativeConfig: IaaNativeAdConfig = adNativeConfig
        private set
    var adBannerConfig: IaaDefaultAdConfig = adBannerConfig
        private set

    private lateinit var binding: XpopBackBinding

    override fun getImplLayoutId(): Int = R.layout.xpop_back

    private fun setupNativeAd() {
        initNativeAd(binding.nativeAdView, adNativeConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // binding has to be set here before setupNativeAd reads binding.nativeAdView, or the
        // lateinit access throws.
        binding = XpopBackBinding.bind(popupImplView)

        setupNativeAd()

        // Yes runs dismiss() and then onDismissListener; Cancel runs only dismiss() and never calls the
        // listener.
        binding.tvYes.setOnSingleClickListener(tag) {
            dismiss()
            onDismissListener()
        }
        binding.tvCancel.setOnSingleClickListener(tag) {
            dismiss()
        }
    }
}
