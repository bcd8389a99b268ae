/*
 * Shows an ad when the app comes back from the background, then closes itself. initView preloads
 * the back app-open ad, and the spBack interstitial when needed. It then posts two delayed checks
 * on a main-thread Handler: the short one shows the app-open ad if it is ready, and the long one
 * shows it if nothing has started yet, or else moves on to showInterstitialOrFinish. The adShown
 * flag is shared by these paths so that the later ones step aside while an ad is up, and finish
 * cancels any checks still pending.
 */
package com.belritec.flashlight.tools.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivitySplashBackBinding
import com.belritec.flashlight.tools.ui.helper.AdMobOpenUtils
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.solralin.ad.core.IaaAdSdk
import com.solralin.ad.core.listener.IaaAdListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SplashBackActivity : BaseActivity<BaseViewModel, ActivitySplashBackBinding>() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read once when the activity is constructed, so later config changes do not affect this
     * instance; it gates both the interstitial preload and the interstitial fallback.
     */
    private val adEnabled = RemoteConfigHelper.isInterstitialAdSwitchOn()
    /**
     * Set to true when an app-open or interstitial ad is started, and back to false when an
     * app-open show fails, so the fallback and interstitial paths return early while an ad is up.
     */
    private var adShown = false

    override fun providePageName(): String = "SplashBackActivity"

    private fun preloadBackAds() {
        val splashAd = RemoteConfigHelper.getSplashAdConfigValue()
        val isAppOpenReady = IaaAdSdk.isAdReady(splashAd.back)
        // The interstitial preload sits inside this branch, so it happens only when the back
        // app-open ad is enabled and not yet ready.
        if (splashAd.back.show && !isAppOpenReady) {
            IaaAdSdk.preloadAppOpenAd(this, splashAd.back)
            //预加载插屏广告
            val interstitialAdConfigValue = RemoteConfigHelper.getInterstitialAdConfigValue()
            val isInterstitialAdReady = IaaAdSdk.isAdReady(interstitialAdConfigValue.spBack)
            if (adEnabled && !isInterstitialAdReady) {
                IaaAdSdk.preloadInterstitialAd(this, interstitialAdConfigValue.spBack)
            }
        }
    }

    /**
     * Removing callbacks after super.finish drops any delayed check still pending, so neither
     * check runs against a finished activity when finish comes from an ad callback or the
     * fallback.
     */
    override fun finish() {
        super.finish()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Back presses are swallowed, so the screen leaves only through finish from the ad flow.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        return
    }

    override fun initView(savedInstanceState: Bundle?) {
        //预加载开屏广告
        preloadBackAds()
        // 短延时后检查开屏广告是否就绪，就绪即展示
        handler.postDelayed({ showOpenAd(this) }, RemoteConfigHelper.getSplashLoadingShort())

        // 长延时后开屏广告就绪即展示，不就绪则展示插屏或直接关闭
        handler.postDelayed({ showOpenAdFallback(this) }, RemoteConfigHelper.getSplashLoadingLong())
    }

    /**
     * Returns if an ad is already up, finishes when interstitials are switched off or none is
     * ready, and otherwise finishes only once the interstitial closes or fails to show.
     */
    private fun showInterstitialOrFinish() {
        if (adShown) return
        if (!adEnabled) {
            finish()
            return
        }
        val interstitialAdConfigValue = RemoteConfigHelper.getInterstitialAdConfigValue().spBack
        val readyAd = IaaAdSdk.getReadyInterstitialAd(this, interstitialAdConfigValue)
        if (readyAd != null) {
            adShown = true
            // The listener is attached before the show, so a show refused at once (within the
            // interval) is heard too.
            readyAd.addAdListener(object : IaaAdListener() {
                override fun onAdClosed() {
                    finish()
                }

                override fun onAdShowFailed() {
                    finish()
                }
            })
            readyAd.showInterstitial(this)
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Does nothing when no ad is ready, which leaves the decision to the long check; unlike
         * the fallback it never sets AdMobOpenUtils.appOpenShown to true, although its onAdClosed
         * resets it.
         */
        private fun showOpenAd(activity: SplashBackActivity) {
            val splashAd = RemoteConfigHelper.getSplashAdConfigValue()
            val readyAd = IaaAdSdk.getReadyAppOpenAd(activity, splashAd.back)
            if (readyAd != null) {
                readyAd.showAd(activity)
                readyAd.addAdListener(object : IaaAdListener() {
                    override fun onAdClosed() {
                        // Closing the app-open ad ends the screen and clears the shared app-open
                        // flag.
                        activity.finish()
                        AdMobOpenUtils.appOpenShown = false
                    }

                    override fun onAdShowFailed() {
                        // The ad never showed, so the interstitial or finish may follow.
                        activity.adShown = false
                        activity.showInterstitialOrFinish()
                    }
                })
                activity.adShown = true
            }
        }

        private fun showOpenAdFallback(activity: SplashBackActivity) {
            val splashAd = RemoteConfigHelper.getSplashAdConfigValue()
            val readyAd = IaaAdSdk.getReadyAppOpenAd(activity, splashAd.back)
            // Checked after the lookup: when the short check has already started an ad, nothing
            // more is shown here.
            if (activity.adShown) return
            // No app-open ad is ready by the long delay, so the spBack interstitial is tried, or
            // the screen closes.
            if (readyAd == null) {
                activity.showInterstitialOrFinish()
            } else {
                readyAd.showAd(activity)
                readyAd.addAdListener(object : IaaAdListener() {
                    override fun onAdClosed() {
                        activity.finish()
                        AdMobOpenUtils.appOpenShown = false
                    }

                    override fun onAdShowFailed() {
                        // The ad never showed, so the interstitial or finish may follow.
                        activity.adShown = false
                        AdMobOpenUtils.appOpenShown = false
                        activity.showInterstitialOrFinish()
                    }
                })
                activity.adShown = true
                // Marks the app-open ad as shown. onAdClosed and onAdShowFailed reset this to false.
                AdMobOpenUtils.appOpenShown = true
            }
        }
    }
}
