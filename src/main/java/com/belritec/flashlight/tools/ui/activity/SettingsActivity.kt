/*
 * Shows the settings screen with a native ad from the remote settings ad config and a toolbar
 * whose left arrow goes back. Its rows share the app, open the language screen, show the rating
 * dialog, or open the privacy policy and terms pages.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivitySettingsBinding
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.helper.DialogHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.AppUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class SettingsActivity : BaseActivity<BaseViewModel, ActivitySettingsBinding>() {
    override fun providePageName(): String {
        return "SettingsActivity"
    }

    /**
     * The three setup steps touch separate views, so their order here only decides which is wired
     * first.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initNativeAd()        // 初始化原生广告
        initAppBar()       // 初始化应用栏
        initClick()       // 初始化点击事件
    }

    /**
     * 初始化原生广告
     */
    private fun initNativeAd() {
        initNativeAd(
            mViewBind.nativeAdView,
            RemoteConfigHelper.getNativeAdConfigValue().settings // 获取设置页面的原生广告配置
        )
    }

    /**
     * 初始化应用栏
     */
    private fun initAppBar() {
        // The arrow calls onBackPressed rather than finish, so any override of back handling also
        // runs when the toolbar is used.
        mViewBind.toolbar.toolbar.setupToolbar(
            tag = pageName,
            titleStr = getString(R.string.settings),
            imageRes = R.drawable.arrow_left,
            onImageClick = { onBackPressed() } // 返回按钮点击监听器
        )
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        // Each row uses clickNoRepeat so that quick repeated taps do not start the same share,
        // screen or dialog twice.
        mViewBind.share.clickNoRepeat {
            AppUtil.shareApp(this)
        }
        mViewBind.language.clickNoRepeat {
            ActivityUtils.startActivity(LanguageActivity::class.java)
        }
        mViewBind.rateUs.clickNoRepeat {
            DialogHelper.showRatingDialog(this)
        }
        mViewBind.privacyPolicy.clickNoRepeat {
            AppUtil.openPrivacyPolicy(this)
        }
        mViewBind.termsOfService.clickNoRepeat {
            AppUtil.openTermsOfService(this)
        }
    }
}
