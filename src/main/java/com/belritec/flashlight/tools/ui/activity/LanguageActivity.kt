package com.belritec.flashlight.tools.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityLanguageBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.LanguageItemAdapter
import com.belritec.flashlight.tools.ui.enums.LanguageEnum
import com.belritec.flashlight.tools.ui.helper.DataTrackHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LanguageActivity : BaseActivity<BaseViewModel, ActivityLanguageBinding>() {

    private val languageAdapter by lazy { LanguageItemAdapter() }
    /**
     * Empty when the languageType extra is absent. Empty gives a back icon and a plain finish on
     * save. Non-empty hides the back icon and continues to a guide screen instead.
     */
    private var _languageType = ""

    override fun getPageName(): String = "LanguageActivity"

    override fun initView(savedInstanceState: Bundle?) {
        _languageType = intent.getStringExtra("languageType").orEmpty()
        initNativeAd()
        initAppBar()
        initLanguageList()
        initGoButton()
    }

    override fun finish() {
        super.finish()
        // Runs only in the empty mode, after super.finish(). The ?. skips showInterstitial when getReadyInterstitialAd returns null.
        if (TextUtils.isEmpty(_languageType)) {
            IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().languageSetting)?.showInterstitial(this)
        }
    }

    @SuppressLint("NonConstantResourceId")
    private fun initAppBar() {
        if (TextUtils.isEmpty(_languageType)) {
            mViewBind.toolbar.apply {
                toolbar.setupToolbar(
                    getTrackPageName(),
                    title = getString(R.string.language),
                    navIcon = R.drawable.arrow_left,
                    menuId = R.menu.menu_save,
                    onNavClick = { onBackPressed() },
                    onMenuItemClick = {
                        when (it.itemId) {
                            R.id.save -> {
                                applyLanguage()
                                finish()
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    }
                )
            }
        } else {
            mViewBind.toolbar.apply {
                toolbar.setupToolbar(
                    getTrackPageName(),
                    title = getString(R.string.language),
                    menuId = R.menu.menu_save,
                    onMenuItemClick = {
                        when (it.itemId) {
                            R.id.save -> {
                                applyLanguage()
                                // The three extras are forwarded as received. A missing one is
                                // passed on as null.
                                ActivityUtils.startActivity(
                                    Intent(
                                        this@LanguageActivity,
                                        if (RemoteConfigHelper.getIsGuideMode()) GuideActivity::class.java
                                        else Guide2Activity::class.java
                                    ).apply {
                                        putExtra(
                                            "shortcut_click", intent.getStringExtra(
                                                "shortcut_click"
                                            )
                                        )
                                        putExtra("type", intent.getStringExtra("type"))
                                        putExtra("click", intent.getStringExtra("click"))
                                    }
                                )
                                finish()
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    },
                    menuGravity = Gravity.START
                )
            }
        }
    }

    private fun initGoButton() {
        mViewBind.tvGo.apply {
            // Hidden unless the remote flag is on; the save menu item stays available either way.
            visibility =
                if (RemoteConfigHelper.getIsLanguageBtnStyleOn()) View.VISIBLE else View.GONE
            clickNoRepeatWithTrack(
                eventName = getTrackPageName()
            ) {
                applyLanguage()
                // Mirrors the save menu: only the non-empty mode moves on to a guide screen, and
                // both modes finish.
                if (!TextUtils.isEmpty(_languageType)) {
                    ActivityUtils.startActivity(
                        Intent(
                            this@LanguageActivity,
                            if (RemoteConfigHelper.getIsGuideMode()) GuideActivity::class.java
                            else Guide2Activity::class.java
                        ).apply {
                            putExtra(
                                "shortcut_click", intent.getStringExtra(
                                    "shortcut_click"
                                )
                            )
                            putExtra("type", intent.getStringExtra("type"))
                            putExtra("click", intent.getStringExtra("click"))
                        }
                    )
                }
                finish()
            }
        }
    }

    private fun initNativeAd() {
        val nativeAdConfig = if (TextUtils.isEmpty(_languageType)) {
            RemoteConfigHelper.getNativeAdConfigValue().language
        } else {
            RemoteConfigHelper.getNativeAdConfigValue().firstLanguage
        }
        // The banner config is read but not used here
        if (TextUtils.isEmpty(_languageType)) {
            RemoteConfigHelper.getBannerAdConfigValue().language
        } else {
            RemoteConfigHelper.getBannerAdConfigValue().firstLanguage
        }
        // Uses the same languageSetting placement that finish() passes to IaaAdSdk.getReadyInterstitialAd, so both must
        // change together.
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().languageSetting)
        loadNativeAd(mViewBind.nativeAdView, nativeAdConfig)
    }

    private fun initLanguageList() {
        val mData = LanguageEnum.entries.toList()

        // Yields -1 when the cached language matches no entry, and that -1 is handed to the
        // adapter unchanged.
        val selectIndex = mData.indexOf(CacheUtil.getLanguage())

        mViewBind.rvLanguage.setupRecyclerView(LinearLayoutManager(this), languageAdapter, false)
        languageAdapter.submitList(mData)
        languageAdapter.selectedIndex = selectIndex
        languageAdapter.setOnItemClickListener { _, _, position ->
            languageAdapter.selectedIndex = position
        }
    }

    private fun applyLanguage() {
        val selectedLanguageEnum = languageAdapter.selectedItem
        // getString runs before the locale switch, so the tracked name is in the language shown at
        // that moment.
        DataTrackHelper.trackLanguage(getString(selectedLanguageEnum.nameRes))
        // forLanguageTags parses the enum's locale string as comma-separated BCP 47 tags.
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(selectedLanguageEnum.locale)
        // The choice is cached before setApplicationLocales, which can recreate running
        // activities, so recreated screens already read the new value.
        CacheUtil.setLanguage(selectedLanguageEnum)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }
}
