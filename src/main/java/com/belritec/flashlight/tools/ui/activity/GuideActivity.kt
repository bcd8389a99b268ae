/*
 * Presents the onboarding pager, one page per GuidePageEnum entry, with a native ad in the layout
 * and a button that steps through pages and launches MainActivity from the last one. initView
 * first fires the consent request, which completes asynchronously, then loads ads and builds the
 * pager. loadAd preloads the guide interstitial, which finish later shows if it has loaded.
 * Closing happens through startMainActivity, which forwards the launch extras before calling
 * finish. The notification permission check also runs during pager setup and starts the notify
 * service in its callback.
 */
package com.belritec.flashlight.tools.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityGuideBinding
import com.belritec.flashlight.tools.service.NotifyService
import com.belritec.flashlight.tools.ui.adapter.GuideAdapter
import com.belritec.flashlight.tools.ui.enums.GuidePageEnum
import com.belritec.flashlight.tools.ui.helper.PermissionHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.gyf.immersionbar.ImmersionBar
import com.solralin.ad.core.IaaAdSdk
import com.zhpan.indicator.base.IIndicator
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GuideActivity : BaseActivity<BaseViewModel, ActivityGuideBinding>() {

    private lateinit var consentInformation: ConsentInformation

    override fun providePageName(): String {
        return "GuideActivity"
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish; a null result means no guide interstitial finished loading, so
        // no ad appears.
        val interstitialAd = IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().guide)
        interstitialAd?.showInterstitial(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        requestConsent()
        initBanner()
    }

    private fun initBanner() = with(mViewBind){
        loadAd()
        val dataList = GuidePageEnum.entries.toList()
        banner.setAdapter(GuideAdapter(this@GuideActivity))
        banner.setLifecycleRegistry(lifecycle)
        banner.setPageMargin(8)
        banner.setIndicatorView(createIndicator())
        banner.create(dataList)
        banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Compares against the banner's own data size, so adding enum entries moves the
                // start button automatically; e.g. with three pages only position 2 shows start,
                // and a click there launches MainActivity, while earlier positions call nextPage.
                if (position == banner.data.size - 1) {
                    tvNext.text = getString(R.string.start)
                    tvNext.setOnClickListener {
                        startMainActivity(it)
                    }
                } else {
                    tvNext.text = getString(R.string.next)
                    tvNext.setOnClickListener {
                        banner.nextPage()
                    }
                }
            }
        })
        PermissionHelper.checkNotificationPermission(this@GuideActivity){
            NotifyService.startService(appContext)
        }
        // Keeps initBanner's inferred return type as Unit regardless of the permission helper's
        // result.
        return@with Unit
    }

    private fun createIndicator(): IIndicator {
        val indicator = mViewBind.indicatorView
        // Sizes are given in dp and converted to pixels for the current density, e.g. 11 dp
        // becomes 22 px at density 2; the drawables mark unselected and selected pages.
        indicator.setIndicatorGap(ConvertUtils.dp2px(8f))
        indicator.setIndicatorDrawable(R.drawable.indicator_unchecked, R.drawable.indicator_checked)
        indicator.setIndicatorSize(
            ConvertUtils.dp2px(11f),
            ConvertUtils.dp2px(11f),
            ConvertUtils.dp2px(11f),
            ConvertUtils.dp2px(11f)
        )
        return indicator
    }

    private fun startMainActivity(view: View) {
        val intent = Intent(this@GuideActivity, MainActivity::class.java)
        // Each extra is copied from this activity's launch intent, so values passed to the guide
        // still reach MainActivity; missing ones arrive as null.
        intent.putExtra("shortcut_click", getIntent().getStringExtra("shortcut_click"))
        intent.putExtra("type", getIntent().getStringExtra("type"))
        intent.putExtra("click", getIntent().getStringExtra("click"))
        ActivityUtils.startActivity(intent)
        finish()
    }

    private fun loadAd() = with(mViewBind){
        IaaAdSdk.preloadInterstitialAd(
            this@GuideActivity, RemoteConfigHelper.getInterstitialAdConfigValue().guide
        )

        // The native ad is placed into the layout's nativeAdView using the guide entry of the
        // native-ad remote config.
        initNativeAd(nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().guide)
    }

    private fun requestConsent() {
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val params = ConsentRequestParameters.Builder().build()

        // The success callback runs showConsentForm, where the platform decides whether a form is
        // needed; the error callback routes to onConsentUpdateFailed.
        consentInformation.requestConsentInfoUpdate(this, params, {
            showConsentForm(this)
        }, { error ->
            onConsentUpdateFailed(error)
        })
    }

    private fun showConsentForm(activity: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
            onConsentFormDismissed(error)
        }
    }

    private fun onConsentFormDismissed(error: FormError?) {
    }

    private fun onConsentUpdateFailed(error: FormError?) {
    }

    override fun onResume() {
        super.onResume()

        // Applied on each resume so the bar styling is restored after returning from another
        // screen: dark status text, dark nav icons, white nav bar, auto dark mode.
        ImmersionBar.with(this, false).statusBarDarkFont(true).navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .init()

    }
}
