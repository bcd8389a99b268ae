/*
 * Runs the launch screen. onCreate may hand off to a running task or to MainActivity, and
 * otherwise records the last open time and registers launcher shortcuts. initView starts a
 * progress countdown at once if consent is stored, or only after the start button on the consent
 * panel is tapped. Ads run through the shared adShown flag: loadAndShowSplashAd waits for an
 * app-open ad, showAppOpenAd falls back to an interstitial, and an ad closing or the countdown
 * ending with no ad leads to navigateToNext. navigateToNext starts the next screen with the
 * shortcut_click, type and click extras copied over, then finishes.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivitySplashBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ui.helper.AdMobInterstitialUtils
import com.belritec.flashlight.tools.ui.helper.AdMobOpenUtils
import com.belritec.flashlight.tools.ui.helper.DataTrackHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.gyf.immersionbar.ImmersionBar
import com.solralin.ad.core.IaaAdSdk
import com.solralin.ad.core.ad.IaaAppOpenAd
import com.solralin.ad.core.listener.IaaAdListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toHtml

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    private var timer: CountDownTimer? = null
    /**
     * Read once when the activity is built and kept in milliseconds. It serves as both the
     * countdown length and the time limit for loading the app-open ad.
     */
    private val splashDuration = RemoteConfigHelper.getSplashTime()
    /**
     * Each tick adds this to elapsed. With a splashDuration of 3000 there are about 30 ticks, and
     * the bar rises about 3 per tick.
     */
    private val tickInterval = 100

    /**
     * Read once. When false, showInterstitialAd never shows an ad and only navigates, and only if
     * it is asked to jump.
     */
    private val adEnabled = RemoteConfigHelper.isInterstitialAdSwitchOn()
    private var elapsed = 0
    /**
     * Set true as soon as a show is asked for and cleared again on a failed show. Every show path
     * checks it first, so a second ad is not stacked on the first.
     */
    private var adShown = false
    override fun providePageName(): String = "SplashActivity"
    /**
     * Holds the delayed native-ad preload that scheduleSplashAd posts.
     * removeCallbacksAndMessages(null) drops all of its pending posts.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Cancelling here keeps a late onFinish from calling showAppOpenAd after the screen has left.
     */
    override fun finish() {
        super.finish()
        timer?.cancel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Preloads the interstitial fallback before any show path can need it.
        showNormalAd()
        scheduleSplashAd()


        // Consent already given: no panel, and loading and counting start at once.
        if (CacheUtil.isAgree()) {
            loadAndShowSplashAd()
            mViewBind.lineStart.visibility = View.GONE

            timer = object : CountDownTimer(splashDuration, tickInterval.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    elapsed += tickInterval
                    // The float division keeps fractions. With elapsed 1500 and splashDuration
                    // 3000 this gives 0.5 × 100 = 50.
                    val progress = ((elapsed.toFloat() / splashDuration) * 100).toInt()
                    mViewBind.progressbar.progress = progress
                }

                override fun onFinish() {
                    mViewBind.progressbar.progress = 100
                    // true means that with no ad to show, showInterstitialAd still navigates, so
                    // the screen cannot stall here.
                    showAppOpenAd(true)
                }
            }.apply { start() }

        } else {
            // With no consent yet, the app-open ad is preloaded while the user reads the consent
            // text.
            IaaAdSdk.preloadAppOpenAd(this, RemoteConfigHelper.getSplashAdConfigValue().normal)
            mViewBind.lineStart.visibility = View.VISIBLE
            mViewBind.tvAgree.text = getString(
                R.string.policy_and_terms,
                "https://docs.example/privacy-policy",
                "https://docs.example/terms-of-service"
            ).toHtml()
            // Lets the links in the HTML-formatted text respond to taps.
            mViewBind.tvAgree.movementMethod = LinkMovementMethod()



            // A tap counts as consent. It hides the panel and starts the same countdown as the
            // consent path.
            mViewBind.tvBegin.clickNoRepeatWithTrack(pageName) {
                mViewBind.lineStart.visibility = View.GONE
                timer = object : CountDownTimer(splashDuration, tickInterval.toLong()) {
                    override fun onTick(millisUntilFinished: Long) {
                        elapsed += tickInterval
                        val progress = ((elapsed.toFloat() / splashDuration) * 100).toInt()
                        mViewBind.progressbar.progress = progress
                    }

                    override fun onFinish() {
                        mViewBind.progressbar.progress = 100
                        showAppOpenAd(true)
                    }
                }
                timer?.start()
                // An immediate try with whetherJump false. It shows a ready ad if there is one,
                // but never navigates itself, so leaving waits for an ad to close or for the
                // timer.
                if (!adShown){
                    showAppOpenAd(false)
                }
            }


        }

    }

    /**
     * Does not call super, so Back does nothing on this screen.
     */
    override fun onBackPressed() {

    }


    /**
     * Registers three dynamic shortcuts. Each one reopens this activity with a shortcut_click
     * extra, which onCreate and navigateToNext pass on. The work runs on the IO dispatcher.
     */
    private fun addShortcuts(){
        lifecycleScope.launch(Dispatchers.IO) {
            // ShortcutManager exists only from API 25.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val mShortcutManager: ShortcutManager? =
                    this@SplashActivity.getSystemService(ShortcutManager::class.java)
                val clapShortcut = ShortcutInfo.Builder(this@SplashActivity, "clap_to_find")
                    .setShortLabel(getString(R.string.clap_to_find))
                    .setLongLabel(getString(R.string.clap_to_find))
                    .setIcon(Icon.createWithResource(this@SplashActivity, R.drawable.tablepop_btn_clap))
                    .setIntent(
                        Intent(this@SplashActivity, SplashActivity::class.java).apply {
                            action = Intent.ACTION_VIEW
                            putExtra("shortcut_click", "Clap_to_Find")
                        }
                    )
                    .build()

                val alertShortcut = ShortcutInfo.Builder(this@SplashActivity, "flash_alert")
                    .setShortLabel(getString(R.string.flash_alert))
                    .setLongLabel(getString(R.string.flash_alert))
                    .setIcon(Icon.createWithResource(this@SplashActivity, R.drawable.tablepop_btn_alert))
                    .setIntent(
                        Intent(this@SplashActivity, SplashActivity::class.java).apply {
                            action = Intent.ACTION_VIEW
                            putExtra("shortcut_click", "Flash_Alert")
                        }
                    )
                    .build()


                val uninstallShortcut = ShortcutInfo.Builder(this@SplashActivity, "uninstall")
                    .setShortLabel(getString(R.string.uninstall))
                    .setLongLabel(getString(R.string.uninstall))
                    .setIcon(Icon.createWithResource(this@SplashActivity, R.drawable.tablepop_btn_uninstall))
                    .setIntent(
                        Intent(this@SplashActivity, SplashActivity::class.java).apply {
                            action = Intent.ACTION_VIEW
                            putExtra("shortcut_click", "Uninstall")
                        }
                    )
                    .build()
                val pinShortcutList = ArrayList<ShortcutInfo>()
                pinShortcutList.add(clapShortcut)
                pinShortcutList.add(alertShortcut)
                pinShortcutList.add(uninstallShortcut)
                // setDynamicShortcuts replaces the whole dynamic set, so calling it on every
                // launch does not add duplicates.
                mShortcutManager?.setDynamicShortcuts(pinShortcutList)
            }
        }
    }
    private fun scheduleSplashAd() {
        // 0 means no first open has been stored. firstOpenTime keeps the value read before the
        // write below, so on the first launch the branches further down still see 0.
        val firstOpenTime = CacheUtil.getLong("first_open", 0)
        val currentTime = System.currentTimeMillis()
        if (firstOpenTime == 0L) {
            CacheUtil.putLong("first_open", currentTime)
        }
        val delay = RemoteConfigHelper.getSplashPreloadAdDelay()
        // The if has no braces, so both inner branches need the global ad switch on and a delay of
        // 0 or more.
        if (IaaAdSdk.globalAdSwitch.invoke())
            if (delay >= 0) {
                if (firstOpenTime == 0L) {
                    // The pending preload holds the application, not this screen, which may be gone
                    // by then.
                    val app = applicationContext
                    // On first launch only, for example with a delay of 2000, the first-language
                    // native ad is preloaded 2 seconds after the splash starts.
                    mainHandler.postDelayed({
                        //预加载
                        IaaAdSdk.preloadNativeAd(app,RemoteConfigHelper.getNativeAdConfigValue().firstLanguage)
                    }, delay)
                } else {
                    // On later launches any pending post is dropped and the guide native ads are
                    // preloaded at once.
                    mainHandler.removeCallbacksAndMessages(null)
                    showGuideAds()
                }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 确保 daynow 数据已设置
        if (CacheUtil.getDayNowMills() == 0L) {
            CacheUtil.setDayNowMills(TimeUtils.getNowMills())
        }

        // 检查当前是否是任务的根 Activity
        if (!isTaskRoot) {
            // 若不是根 Activity，检查是否为启动 Intent
            if (intent != null) {
                // A launcher tap while the app's task already exists lands here when this is not
                // the root. Finishing brings the existing task back instead of starting over.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                    // 如果不是根 Activity 且通过启动 Intent 启动，结束当前 Activity，返回现有的 Activity
                    finish()
                    return
                }
            }
        }

        // 如果 MainActivity 存在，跳转到该 Activity
        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtra("shortcut_click", intent.getStringExtra("shortcut_click"))
                putExtra("type", intent.getStringExtra("type"))
                putExtra("click", intent.getStringExtra("click"))
            })
            finish()
            return
        }

        // 不处于后台跳转
        DataTrackHelper.trackLastOpenTime()
        addShortcuts()
    }

    override fun onResume() {
        super.onResume()
        // Only while the consent panel is showing: a white navigation bar with dark icons.
        if (!CacheUtil.isAgree()) {
            ImmersionBar.with(this, false).apply {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
                autoDarkModeEnable(true)
                init()
            }
        }
    }

    /**
     * With consent: LanguageActivity if the first-language switch is on, otherwise GuideActivity
     * in guide mode, otherwise Guide2Activity. Without consent: LanguageActivity, after which
     * consent is recorded.
     */
    private fun navigateToNext() {
        if (CacheUtil.isAgree()) {
            if (RemoteConfigHelper.isFirstLanguageSwitchOn()) {
               ActivityUtils.startActivity(
                    Intent(this, LanguageActivity::class.java)
                        .putExtra("languageType", "first")
                        .putExtra("shortcut_click", intent.getStringExtra("shortcut_click"))
                        .putExtra("type", intent.getStringExtra("type"))
                        .putExtra("click", intent.getStringExtra("click"))
                )
            } else {
                var nextIntent = Intent(this, Guide2Activity::class.java)
                if (RemoteConfigHelper.isGuideModeEnabled()) {
                    nextIntent = Intent(this, GuideActivity::class.java)
                }
                nextIntent.putExtra("shortcut_click", intent.getStringExtra("shortcut_click"))
                nextIntent.putExtra("type", intent.getStringExtra("type"))
                nextIntent.putExtra("click", intent.getStringExtra("click"))
                ActivityUtils.startActivity(nextIntent)
            }
        } else {
            ActivityUtils.startActivity(
                Intent(
                    this,
                    LanguageActivity::class.java
                ).putExtra("languageType", "first")
                    .putExtra("shortcut_click", intent.getStringExtra("shortcut_click"))
                    .putExtra("type", intent.getStringExtra("type"))
                    .putExtra("click", intent.getStringExtra("click"))
            )
            // Stored after the start button, so the next launch takes the consent branch in
            // initView and onResume.
            CacheUtil.setAgree(true)
        }
        // The overridden finish also cancels the countdown.
        finish()
    }

    private fun showNormalAd() {
        val normal = RemoteConfigHelper.getSplashAdConfigValue().normal
        val ready = IaaAdSdk.isAdReady(RemoteConfigHelper.getSplashAdConfigValue().normal)
        // Preloads the spOpen interstitial only if the splash app-open ad is set to show, is not
        // ready yet, and interstitials are enabled.
        if (normal.show && !ready && adEnabled) {
            IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().spOpen)
        }
    }

    private fun loadAndShowSplashAd() {
        lifecycleScope.launch {
            // Gives null if getAppOpenAd does not return within splashDuration. The cast allows a
            // null ad.
            val ad = withTimeoutOrNull(splashDuration) {
                (IaaAdSdk.getAppOpenAd(this@SplashActivity,RemoteConfigHelper.getSplashAdConfigValue().normal) as IaaAppOpenAd?)?.apply {
                    addAdListener(object : IaaAdListener() {
                        override fun onAdClosed() {
                            // Callbacks arriving after the screen began finishing are ignored, so
                            // navigation does not run twice.
                            if (!this@SplashActivity.isFinishing){
                                adShown = false
                                AdMobOpenUtils.appOpenShown = false
                                navigateToNext()
                            }


                        }

                        override fun onAdShowFailed() {
                            if (!this@SplashActivity.isFinishing) {
                                // The ad never showed, so the fallback and the timer may go on.
                                adShown = false
                                AdMobOpenUtils.appOpenShown = false
                                showInterstitialAd(false)
                            }
                        }
                    })
                }
            }
            // If the timer or the start button already showed an ad, the ad loaded here is not
            // shown. With no ad, the ready-check path is tried without jumping.
            if (!adShown){
                if (ad != null) {
                    adShown = true
                    AdMobOpenUtils.appOpenShown = true
                    ad.showAd(this@SplashActivity)
                } else {
                    showAppOpenAd(false)
                }
            }



        }

    }

    /**
     * whetherJump says whether to navigate when no ad can be shown or a show fails. The timer
     * passes true, and early tries pass false.
     */
    private fun showInterstitialAd(whetherJump: Boolean) {
        if (adShown) return
        if (!adEnabled) {
            if (whetherJump) navigateToNext()
            return
        }
        // Returns null when no spOpen interstitial is ready. The else branch then navigates only
        // if asked to jump.
        val interstitialAd = IaaAdSdk.getReadyInterstitialAd(this,RemoteConfigHelper.getInterstitialAdConfigValue().spOpen)
        if (interstitialAd != null) {
            adShown = true
            AdMobInterstitialUtils.interstitialShown = true
            // The listener is attached before the show, so a show refused at once (within the
            // interval) is heard too.
            interstitialAd.addAdListener(object : IaaAdListener() {
                override fun onAdClosed() {
                    navigateToNext()

                    // The flag is cleared after navigateToNext has started the next screen.
                    AdMobInterstitialUtils.interstitialShown = false
                }

                override fun onAdShowFailed() {
                    adShown = false
                    AdMobInterstitialUtils.interstitialShown = false
                    if (whetherJump) navigateToNext()
                }
            })
            interstitialAd.showInterstitial(this)
        } else if (whetherJump) {
            navigateToNext()
        }

    }

    private fun showAppOpenAd(whetherJump: Boolean) {
        // The ready check decides the path. Not ready goes straight to the interstitial fallback.
        val ready = IaaAdSdk.isAdReady(RemoteConfigHelper.getSplashAdConfigValue().normal)
        if (!adShown) {
            if (!ready) {
                showInterstitialAd(whetherJump)
            } else {
                // If this returns null even though the ad was reported ready, nothing further
                // happens, whatever whetherJump is.
                IaaAdSdk.getReadyAppOpenAd(this,RemoteConfigHelper.getSplashAdConfigValue().normal)?.apply {

                    showAd(this@SplashActivity)
                    this.addAdListener(object : IaaAdListener() {
                        override fun onAdShowFailed() {
                            adShown = false
                            AdMobOpenUtils.appOpenShown = false
                            showInterstitialAd(whetherJump)
                        }
                        override fun onAdClosed() {
                            navigateToNext()
                            AdMobOpenUtils.appOpenShown = false
                        }
                    })
                    // adShown is set right after showAd so that later timer or load callbacks do
                    // not show another ad. A failed show clears it again.
                    adShown = true
                    AdMobOpenUtils.appOpenShown = true

                }
            }

        }

    }


    /**
     * Guide mode preloads the single guide native ad. Otherwise the four guide1 to guide4 ads are
     * preloaded, matching the GuideActivity or Guide2Activity choice in navigateToNext.
     */
    private fun showGuideAds() {
        if (RemoteConfigHelper.isGuideModeEnabled()) {
            IaaAdSdk.preloadNativeAd(this, RemoteConfigHelper.getNativeAdConfigValue().guide)
        }else{
            IaaAdSdk.preloadNativeAd(this, RemoteConfigHelper.getNativeAdConfigValue().guide1)
            IaaAdSdk.preloadNativeAd(this, RemoteConfigHelper.getNativeAdConfigValue().guide2)
            IaaAdSdk.preloadNativeAd(this, RemoteConfigHelper.getNativeAdConfigValue().guide3)
            IaaAdSdk.preloadNativeAd(this, RemoteConfigHelper.getNativeAdConfigValue().guide4)
        }
    }

}
