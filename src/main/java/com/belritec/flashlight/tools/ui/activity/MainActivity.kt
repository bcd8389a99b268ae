/*
 * Runs the home screen: six feature tiles, two native ad slots, a promo tile and a skin entry.
 * Every tile is recoloured from the cached skin, and most are marked selected from cached switch
 * states. A tile tap goes through an optional offline dialog, then opens the feature screen and,
 * when one is ready, shows the home interstitial preloaded in initNativeAds. Launch and new
 * intents are routed to feature pages by handleLaunchIntent and handleShortcutIntent. The activity
 * also listens for app foreground changes and, once the configured interval has passed, starts
 * SplashBackActivity, with lastShowTime and foreground shared between the two listener callbacks.
 */
package com.belritec.flashlight.tools.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityMainBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.service.PhoneFinderService
import com.belritec.flashlight.tools.service.PhoneStateService
import com.belritec.flashlight.tools.ui.enums.SkinEnum
import com.belritec.flashlight.tools.ui.helper.AdMobInterstitialUtils
import com.belritec.flashlight.tools.ui.helper.AdMobOpenUtils
import com.belritec.flashlight.tools.ui.helper.DataTrackHelper
import com.belritec.flashlight.tools.ui.helper.DialogHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.AppUtil
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.DetectorController
import com.google.android.material.appbar.MaterialToolbar
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Implements the app status listener so onForeground and onBackground receive app-wide
 * transitions; it is registered in initView and removed in onDestroy.
 */
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(),
    Utils.OnAppStatusChangedListener {

    /**
     * Set when the activity is constructed, so the first splash on return needs more than
     * adIntervalMillis since creation.
     */
    private var lastShowTime: Long = System.currentTimeMillis()
    /**
     * Read once at construction; later remote config values do not change this instance's
     * interval.
     */
    private val adIntervalMillis: Long = RemoteConfigHelper.getSplashIntervalTime()
    /**
     * Becomes true in onBackground and is not reset anywhere here, so onForeground does nothing
     * until the app has been backgrounded at least once.
     */
    private var foreground = false

    override fun providePageName(): String = "MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both handlers run after super.onCreate and see the same intent, so each may start its
        // own page from one launch.
        handleLaunchIntent(intent)
        handleShortcutIntent(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be registered before any foreground change can reach onForeground; onDestroy
        // removes it.
        AppUtils.registerAppStatusChangedListener(this)
        initNativeAds()
        initAppBar()
        updateSelectedStates()
        //设置皮肤颜色
        applySkinColors()

        // Each of the six tiles follows one rule: an animated config plays the Lottie view,
        // otherwise a static drawable replaces it, and the loop flag is applied either way.
        val findPhone = RemoteConfigHelper.getHomeAnimationConfig().findPhone
        if (findPhone.isAnimation) {
            mViewBind.lottieFindPhone.playAnimation()
        } else {
            mViewBind.lottieFindPhone.setImageResource(R.drawable.ic_home_clap)
        }
        mViewBind.lottieFindPhone.loop(findPhone.isLoop)

        val belriTec = RemoteConfigHelper.getHomeAnimationConfig().belriTec
        if (belriTec.isAnimation) {
            mViewBind.lottieBelriTec.playAnimation()
        } else {
            mViewBind.lottieBelriTec.setImageResource(R.drawable.ic_home_belritec)
        }
        mViewBind.lottieBelriTec.loop(belriTec.isLoop)

        val flashlight = RemoteConfigHelper.getHomeAnimationConfig().flashlight
        if (flashlight.isAnimation) {
            mViewBind.lottieFlashlight.playAnimation()
        } else {
            mViewBind.lottieFlashlight.setImageResource(R.drawable.ic_home_flashhight)
        }
        mViewBind.lottieFlashlight.loop(flashlight.isLoop)

        val shake = RemoteConfigHelper.getHomeAnimationConfig().shake
        if (shake.isAnimation) {
            mViewBind.lottieShake.playAnimation()
        } else {
            mViewBind.lottieShake.setImageResource(R.drawable.ic_shake)
        }
        mViewBind.lottieShake.loop(shake.isLoop)

        val screenLight = RemoteConfigHelper.getHomeAnimationConfig().screenLight
        if (screenLight.isAnimation) {
            mViewBind.lottieScreenlight.playAnimation()
        } else {
            mViewBind.lottieScreenlight.setImageResource(R.drawable.ic_home_screen)
        }
        mViewBind.lottieScreenlight.loop(screenLight.isLoop)

        val led = RemoteConfigHelper.getHomeAnimationConfig().led
        if (led.isAnimation) {
            mViewBind.lottieLed.playAnimation()
        } else {
            mViewBind.lottieLed.setImageResource(R.drawable.ic_home_led)
        }
        mViewBind.lottieLed.loop(led.isLoop)

        // Every tile handler below has this shape. Offline with the popup enabled shows a dialog
        // whose callback opens the page. Offline with the popup disabled, or online, opens it at
        // once. The early return keeps the page from opening twice.
        mViewBind.findPhone.clickNoRepeatWithTrack(pageName) {
            if (!AppUtil.isNetworkConnected(this)) {
                if (RemoteConfigHelper.isNetworkErrorPopEnabled()) {
                    DialogHelper.showNetErrorDialog(this) { openFindPhoneWithAd() }
                    return@clickNoRepeatWithTrack
                }
            }
            openFindPhoneWithAd()
        }

        mViewBind.belriTec.clickNoRepeatWithTrack(pageName) {
            if (!AppUtil.isNetworkConnected(this)) {
                if (RemoteConfigHelper.isNetworkErrorPopEnabled()) {
                    DialogHelper.showNetErrorDialog(this) { openBelriTecWithAd() }
                    return@clickNoRepeatWithTrack
                }
            }
            openBelriTecWithAd()
        }

        mViewBind.flashlight.clickNoRepeatWithTrack(pageName) {
            if (!AppUtil.isNetworkConnected(this)) {
                if (RemoteConfigHelper.isNetworkErrorPopEnabled()) {
                    DialogHelper.showNetErrorDialog(this) { openFlashlightWithAd() }
                    return@clickNoRepeatWithTrack
                }
            }
            openFlashlightWithAd()
        }

        mViewBind.shake.clickNoRepeatWithTrack(pageName) {
            if (!AppUtil.isNetworkConnected(this)) {
                if (RemoteConfigHelper.isNetworkErrorPopEnabled()) {
                    DialogHelper.showNetErrorDialog(this) { openShakeWithAd() }
                    return@clickNoRepeatWithTrack
                }
            }
            openShakeWithAd()
        }

        mViewBind.screenLed.clickNoRepeatWithTrack(pageName) {
            if (!AppUtil.isNetworkConnected(this)) {
                if (RemoteConfigHelper.isNetworkErrorPopEnabled()) {
                    DialogHelper.showNetErrorDialog(this) { openLedWithAd() }
                    return@clickNoRepeatWithTrack
                }
            }
            openLedWithAd()
        }

        mViewBind.screenLight.clickNoRepeatWithTrack(pageName) {
            if (!AppUtil.isNetworkConnected(this)) {
                if (RemoteConfigHelper.isNetworkErrorPopEnabled()) {
                    DialogHelper.showNetErrorDialog(this) { openScreenWithAd() }
                    return@clickNoRepeatWithTrack
                }
            }
            openScreenWithAd()
        }


        //主页面广告
        mViewBind.mainAd.clickNoRepeatWithTrack(pageName) {
            // Tries the market scheme first; if no activity can handle it, the
            // ActivityNotFoundException path opens the same listing over https instead.
            try {
                val uri = Uri.parse("market://details?id=com.antitheft.findphone.notouch")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val webUri = Uri.parse("https://play.google.com/store/apps/details?id=com.antitheft.findphone.notouch")
                val webIntent = Intent(Intent.ACTION_VIEW, webUri)
                startActivity(webIntent)
            }
        }


        //入口皮肤
        mViewBind.skin.clickNoRepeatWithTrack(pageName) {
            // Opens the skin picker; the new skin is applied in onResume when this screen returns.
            ActivityUtils.startActivity(SkinActivity::class.java)
        }


        // The finder service starts only when its switch is on and DetectorController reports no
        // existing instance.
        if (CacheUtil.turnOn && !DetectorController.hasInstance()) {
            PhoneFinderService.start(this)
        }

        // The call state service needs both the main switch and the call switch on.
        if (CacheUtil.switchButton && CacheUtil.switchCallButton) {
            startService(Intent(this, PhoneStateService::class.java))
        }

        //返回键确认弹框
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is enabled, so every back press is consumed here. Confirming the dialog
            // finishes all activities. An exception while showing the dialog is printed, and the
            // press then has no effect.
            override fun handleOnBackPressed() {
               try {
                   DialogHelper.showCancelDialog(this@MainActivity) {
                       ActivityUtils.finishAllActivities()
                   }
               }catch (e: Exception){
                   e.printStackTrace()
               }
            }

        })

    }

    /**
     * Handles two independent extras sets on the same intent; neither check stops the other.
     */
    private fun handleLaunchIntent(intent: Intent?) {
        // A view intent whose page extra is flashlight opens the flashlight screen.
        if (intent?.action == Intent.ACTION_VIEW) {
            val page = intent.getStringExtra("page")
            if (page != null && page == "flashlight") {
                ActivityUtils.startActivity(FlashlightActivity::class.java)
            }
        }

        intent?.let {
            val type = it.getStringExtra("type")
            val click = it.getStringExtra("click")
            // Only intents carrying a type extra count as notification clicks; click may be null
            // and is passed to tracking as is. The type value must parse as a decimal integer,
            // since toInt throws otherwise.
            if (type != null) {
                DataTrackHelper.trackNotificationClick(this, click)

                // Each range of four codes maps to one page, e.g. 3, 4, 11 and 12 all open
                // BelriTecActivity. Any other number returns from the whole method after the
                // click has already been tracked.
                val target: Class<out Activity> = when (type.toInt()) {
                    1, 2, 9, 10 -> FindPhoneActivity::class.java
                    3, 4, 11, 12 -> BelriTecActivity::class.java
                    5, 6, 13, 14 -> ShakeActivity::class.java
                    7, 8, 15, 16 -> ScreenActivity::class.java
                    else -> return
                }
                ActivityUtils.startActivity(target)
            }
        }
    }

    /**
     * 长按图标弹窗
     */
    private fun handleShortcutIntent(intent: Intent?) {
        // Reads the shortcut_click extra. Each known value logs a TablePop event and picks a page,
        // while a null or unknown value returns without starting anything. Exceptions are printed
        // and swallowed, so a bad extra does not stop the launch.
        intent?.extras?.let { extras ->
            try {
                val source = extras.getString("shortcut_click")
                val target = when (source) {
                    "Clap_to_Find" -> {
                        DataTrackHelper.trackUserEvent(this, "TablePop", "tv_clap")
                        FindPhoneActivity::class.java
                    }

                    "Flash_Alert" -> {
                        DataTrackHelper.trackUserEvent(this, "TablePop", "tv_alert")
                        BelriTecActivity::class.java
                    }

                    "Uninstall" -> {
                        DataTrackHelper.trackUserEvent(this, "TablePop", "tv_uninstall")
                        UninstallNoteActivity::class.java
                    }

                    else -> return
                }
                ActivityUtils.startActivity(target)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Preloading the home interstitial here is what lets the open*WithAd methods find a ready ad
     * later; the two native slots use the full and half home configs.
     */
    private fun initNativeAds() {
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().home)
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().home)
        initNativeAd(mViewBind.nativeAdViewCenter, RemoteConfigHelper.getNativeAdConfigValue().homeHalf)
    }

    private fun initAppBar() {
        val toolbar: MaterialToolbar = mViewBind.layoutToolbar.toolbar
        // The navigation icon opens SettingsActivity, and the empty second argument leaves the
        // toolbar title blank.
        toolbar.setupToolbar(pageName,"", R.drawable.ic_drawer, onImageClick = {
            ActivityUtils.startActivity(SettingsActivity::class.java)
        })
    }

    /**
     * Starts the page before the ad, so a ready interstitial shows over the navigation. With no
     * ready ad, the null result skips the block and only the page opens. The ad location is stored
     * in AdMobInterstitialUtils.adUnitId right after showInterstitial is called. The five methods
     * below repeat this with other pages.
     */
    private fun openFindPhoneWithAd() {
        ActivityUtils.startActivity(FindPhoneActivity::class.java)
        IaaAdSdk.getReadyInterstitialAd(
            this,
            RemoteConfigHelper.getInterstitialAdConfigValue().home
        )?.apply {
            showInterstitial(this@MainActivity)
            AdMobInterstitialUtils.adUnitId = RemoteConfigHelper.getInterstitialAdConfigValue().home.location
        }
    }

    private fun openBelriTecWithAd() {
        ActivityUtils.startActivity(BelriTecActivity::class.java)
        IaaAdSdk.getReadyInterstitialAd(
            this,
            RemoteConfigHelper.getInterstitialAdConfigValue().home
        )?.apply {
            showInterstitial(this@MainActivity)
            AdMobInterstitialUtils.adUnitId = RemoteConfigHelper.getInterstitialAdConfigValue().home.location
        }
    }

    private fun openFlashlightWithAd() {
        ActivityUtils.startActivity(FlashlightActivity::class.java)
        IaaAdSdk.getReadyInterstitialAd(
            this,
            RemoteConfigHelper.getInterstitialAdConfigValue().home
        )?.apply {
            showInterstitial(this@MainActivity)
            AdMobInterstitialUtils.adUnitId = RemoteConfigHelper.getInterstitialAdConfigValue().home.location
        }
    }

    private fun openShakeWithAd() {
        ActivityUtils.startActivity(ShakeActivity::class.java)
        IaaAdSdk.getReadyInterstitialAd(
            this,
            RemoteConfigHelper.getInterstitialAdConfigValue().home
        )?.apply {
            showInterstitial(this@MainActivity)
            AdMobInterstitialUtils.adUnitId = RemoteConfigHelper.getInterstitialAdConfigValue().home.location
        }
    }

    private fun openLedWithAd() {
        ActivityUtils.startActivity(LedActivity::class.java)
        IaaAdSdk.getReadyInterstitialAd(
            this,
            RemoteConfigHelper.getInterstitialAdConfigValue().home
        )?.apply {
            showInterstitial(this@MainActivity)
            AdMobInterstitialUtils.adUnitId = RemoteConfigHelper.getInterstitialAdConfigValue().home.location
        }
    }

    private fun openScreenWithAd() {
        ActivityUtils.startActivity(ScreenActivity::class.java)
        IaaAdSdk.getReadyInterstitialAd(
            this,
            RemoteConfigHelper.getInterstitialAdConfigValue().home
        )?.apply {
            showInterstitial(this@MainActivity)
            AdMobInterstitialUtils.adUnitId = RemoteConfigHelper.getInterstitialAdConfigValue().home.location
        }
    }

    /**
     * The selected flags decide which colours from applySkinColors each tile shows; they come from
     * cached switches and static state on the feature activities. screenLed and mainAd are not set
     * here.
     */
    private fun updateSelectedStates() {
        mViewBind.apply {
            findPhone.isSelected = CacheUtil.turnOn
            belriTec.isSelected = CacheUtil.switchButton
            flashlight.isSelected = FlashlightActivity.mState
            shake.isSelected = CacheUtil.shakeSwitch
            screenLight.isSelected = ScreenActivity.getFlashOn()
        }
    }

    private fun applySkinColors() {
        // Each tile gets the same three colours from the current skin: unselected stroke, selected
        // fill and selected stroke.
        val skin = CacheUtil.skin
        //设置皮肤颜色
        mViewBind.findPhone.shapeDrawableBuilder
            .setStrokeColor(ContextCompat.getColor(this, skin.unselectBorderRes))
            .setSolidSelectedColor(ContextCompat.getColor(this, skin.colorBackgroundRes))
            .setStrokeSelectedColor(ContextCompat.getColor(this, skin.colorBorderRes))
            .intoBackground()

        mViewBind.belriTec.shapeDrawableBuilder
            .setStrokeColor(ContextCompat.getColor(this, skin.unselectBorderRes))
            .setSolidSelectedColor(ContextCompat.getColor(this, skin.colorBackgroundRes))
            .setStrokeSelectedColor(ContextCompat.getColor(this, skin.colorBorderRes))
            .intoBackground()

        mViewBind.flashlight.shapeDrawableBuilder
            .setStrokeColor(ContextCompat.getColor(this, skin.unselectBorderRes))
            .setSolidSelectedColor(ContextCompat.getColor(this, skin.colorBackgroundRes))
            .setStrokeSelectedColor(ContextCompat.getColor(this, skin.colorBorderRes))
            .intoBackground()

        mViewBind.shake.shapeDrawableBuilder
            .setStrokeColor(ContextCompat.getColor(this, skin.unselectBorderRes))
            .setSolidSelectedColor(ContextCompat.getColor(this, skin.colorBackgroundRes))
            .setStrokeSelectedColor(ContextCompat.getColor(this, skin.colorBorderRes))
            .intoBackground()

        mViewBind.screenLed.shapeDrawableBuilder
            .setStrokeColor(ContextCompat.getColor(this, skin.unselectBorderRes))
            .setSolidSelectedColor(ContextCompat.getColor(this, skin.colorBackgroundRes))
            .setStrokeSelectedColor(ContextCompat.getColor(this, skin.colorBorderRes))
            .intoBackground()

        mViewBind.screenLight.shapeDrawableBuilder
            .setStrokeColor(ContextCompat.getColor(this, skin.unselectBorderRes))
            .setSolidSelectedColor(ContextCompat.getColor(this, skin.colorBackgroundRes))
            .setStrokeSelectedColor(ContextCompat.getColor(this, skin.colorBorderRes))
            .intoBackground()

        mViewBind.mainAd.shapeDrawableBuilder
            .setStrokeColor(ContextCompat.getColor(this, skin.unselectBorderRes))
            .setSolidSelectedColor(ContextCompat.getColor(this, skin.colorBackgroundRes,))
            .setStrokeSelectedColor(ContextCompat.getColor(this, skin.colorBorderRes,))
            .intoBackground()

        // Each listed skin has its own rounded background; Pink, or any skin not listed, falls to
        // the pink drawable.
        mViewBind.skin.setBackgroundResource(when (skin) {
            SkinEnum.Orange -> R.drawable.bg_orange_radius6
            SkinEnum.Green -> R.drawable.bg_green_radius6
            SkinEnum.Blue -> R.drawable.bg_blue_radius6
            SkinEnum.DeepGreen -> R.drawable.bg_deepgreen_radius6
            SkinEnum.Purple -> R.drawable.bg_purple_radius6
            else -> R.drawable.bg_pink_radius6
        })
    }

    /**
     * Opens the splash only after a background transition, when more than adIntervalMillis has
     * passed and neither an interstitial nor an app-open ad is showing. For example, with a 30000
     * ms interval, lastShowTime at 1000 and now at 40000, the gap of 39000 exceeds 30000, so the
     * splash check runs and lastShowTime moves to 40000.
     */
    override fun onForeground(activity: Activity?) {
        val currentTime = System.currentTimeMillis()
        if (foreground && currentTime - lastShowTime > adIntervalMillis && !AdMobInterstitialUtils.interstitialShown && !AdMobOpenUtils.appOpenShown) {
            openSplashBackIfEnabled()
            // Updated even when openSplashBackIfEnabled returns early, so the interval restarts
            // whether or not the splash opened.
            lastShowTime = currentTime
        }
    }

    override fun onBackground(activity: Activity?) {
        foreground = true
    }

    private fun openSplashBackIfEnabled() {
        // The back flag of the splash config gates this; when it is false, nothing opens.
        if (!RemoteConfigHelper.getSplashAdConfigValue().back.show) {
            return
        }

        ActivityUtils.startActivity(SplashBackActivity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initView so the listener does not outlive this activity.
        AppUtils.unregisterAppStatusChangedListener(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents delivered to an existing instance are handled the same way as in onCreate.
        handleLaunchIntent(intent)
        handleShortcutIntent(intent)
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the tile selection on each return from a stopped state, so it matches the
        // cached values as they are now.
        updateSelectedStates()
    }

    override fun onResume() {
        super.onResume()
        // Recolours on every resume, so the tiles follow whatever CacheUtil.skin holds after
        // returning from another screen.
        applySkinColors()
    }
}
