/*
 * Shows an uninstall note page with a native ad and two buttons. One button returns to
 * MainActivity. The other opens UninstallDetailActivity and then shows an interstitial ad. The
 * interstitial for the uninstallNote slot is preloaded in initView, before either button can be
 * tapped, so the later lookup can find a loaded ad.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityNoteBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class UninstallNoteActivity : BaseActivity<BaseViewModel, ActivityNoteBinding>() {
    override fun providePageName(): String {
        return "UninstallNoteActivity"
    }
    private fun loadNativeAd() {
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().uninstallNote)
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().uninstallNote)
    }
    override fun initView(savedInstanceState: Bundle?) {
        loadNativeAd()
        initAppBar()
        mViewBind.tvNot.clickNoRepeatWithTrack(pageName){
            ActivityUtils.startActivity(MainActivity::class.java)
        }
        mViewBind.tvContinue.clickNoRepeatWithTrack(pageName){
            // The detail page is started before the ad is shown. When getReadyInterstitialAd
            // returns null, the safe call skips showing anything.
            ActivityUtils.startActivity(UninstallDetailActivity::class.java)
            IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().uninstallNote)?.showInterstitial(this)
        }
    }

    private fun initAppBar() {
        // The title text is empty, and the left arrow calls onBackPressed.
        mViewBind.layoutToolbar.toolbar.setupToolbar(
            pageName,
            "",
            imageRes = R.drawable.arrow_left,
            onImageClick = { onBackPressed() }
        )
    }

}
