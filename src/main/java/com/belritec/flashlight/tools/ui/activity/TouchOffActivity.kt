/*
 * Screen with a single tap target that ends the phone-finder alert. initView preloads the touchOff
 * interstitial, and the tap calls finish. After closing the screen, finish shows that interstitial
 * if it is ready, stops PhoneFinderService and posts an empty string on the "finish" LiveEventBus
 * channel.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityTouchoffBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.service.PhoneFinderService
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.solralin.ad.core.IaaAdSdk
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TouchOffActivity : BaseActivity<BaseViewModel, ActivityTouchoffBinding>() {
    override fun providePageName(): String = "TouchOffActivity"

    private fun loadTouchOffAd() {
        val adConfig = RemoteConfigHelper.getInterstitialAdConfigValue().touchOff
        IaaAdSdk.preloadInterstitialAd(this, adConfig)
    }

    /**
     * Any call to finish runs these steps; if the preload has not completed,
     * getReadyInterstitialAd yields null and no ad is shown.
     */
    override fun finish() {
        super.finish()
        val interstitialAd =
            IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().touchOff)
        interstitialAd?.showInterstitial(this)
        PhoneFinderService.stopService(this)
        LiveEventBus.get<String>("finish").post("")
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadTouchOffAd()
        // The click is tracked under pageName, and finish does all the closing work.
        mViewBind.lottieOff.clickNoRepeatWithTrack(pageName) {
            finish()
        }
    }
}
