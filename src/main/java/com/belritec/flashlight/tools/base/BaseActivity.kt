/*
 * Base screen that records its page name, sends one tracking event on creation, routes loading
 * calls to a dialog, and loads native and banner ads into given containers. Each ad is fetched in
 * a coroutine on the activity's lifecycleScope and kept in a list. onDestroy then destroys
 * everything those lists hold, so subclasses only call initNativeAd or initBannerAd.
 */
package com.belritec.flashlight.tools.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belritec.flashlight.tools.ext.dismissLoadingDialog
import com.belritec.flashlight.tools.ext.showLoadingDialog
import com.belritec.flashlight.tools.ui.helper.DataTrackHelper
import com.solralin.ad.core.IaaAdSdk
import com.solralin.ad.core.ad.IaaBannerAd
import com.solralin.ad.core.ad.IaaNativeAd
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {

    /**
     * Reads unknown until onCreate copies providePageName into it; only this class can change it.
     */
    var pageName: String = "unknown"
        private set

    abstract fun providePageName(): String

    val nativeAdList = mutableListOf<IaaNativeAd>()
    val bannerAdList = mutableListOf<IaaBannerAd>()

    fun initNativeAd(
        container: ViewGroup,
        adConfig: IaaNativeAdConfig,
    ) {
        lifecycleScope.launch {
            //无广也隐藏容器
            container.visibility = View.GONE
            // show native ad
            IaaAdSdk.getNativeAd(
                this@BaseActivity,
                adConfig,
                container
            )?.let {
                // Reached only with a non-null ad, so a failed load keeps the container gone.
                container.visibility = View.VISIBLE
                it.renderNativeInto(this@BaseActivity, adConfig, container)

                // Recorded so onDestroy can release it.
                nativeAdList.add(it)
            }
        }
    }

    fun initBannerAd(container: ViewGroup, adConfig: IaaAdConfig) {
        lifecycleScope.launch {
            // Unlike the native path, container visibility is left as it is, so a null result just
            // skips rendering.
            IaaAdSdk.getBannerAd(this@BaseActivity, adConfig)?.let {
                // show banner ad
                it.renderBannerInto(this@BaseActivity, container)
                bannerAdList.add(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so code the superclass runs during creation already sees
        // the subclass's name rather than unknown.
        pageName = providePageName()
        super.onCreate(savedInstanceState)
        DataTrackHelper.trackEvent(this, pageName)
    }

    override fun showLoading(message: String) {
        showLoadingDialog(message = message)
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun createObserver() {
    }

    override fun onDestroy() {
        // Each loaded ad is destroyed, then both lists are emptied before super.onDestroy.
        nativeAdList.forEach {
            it.destroy()
        }
        bannerAdList.forEach { it.destroy() }
        bannerAdList.clear()
        nativeAdList.clear()
        super.onDestroy()
    }
}
