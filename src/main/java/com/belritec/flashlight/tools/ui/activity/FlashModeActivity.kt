/*
 * Lets the user pick one light mode from all LightModeEnum entries and saves the pick through
 * CacheUtil. initView preloads an interstitial ad, binds a native ad, sets up a toolbar whose save
 * item calls saveSelectedMode, and fills the list. The selection is kept in the mutable default
 * flag on the enum entries themselves. The list, the click handler and the save step all read and
 * write that one shared flag. Saving writes the flagged type and finishes, and every finish tries
 * to show the preloaded interstitial.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityFlashmodeBinding
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.FlashModeItemAdapter
import com.belritec.flashlight.tools.ui.enums.LightModeEnum
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FlashModeActivity : BaseActivity<BaseViewModel, ActivityFlashmodeBinding>() {

    private val flashModeAdapter by lazy { FlashModeItemAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        initAds()
        initAppBar()
        initModeList()
    }

    private fun initAds() {
        IaaAdSdk.preloadInterstitialAd(
            this, RemoteConfigHelper.getInterstitialAdConfigValue().flashMode
        )
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().flashMode)
    }

    private fun initAppBar() {
        with(mViewBind.toolbar.toolbar) {
            this.setupToolbar(
                tag = pageName,
                titleStr = getString(R.string.flashlight),
                imageRes = R.drawable.arrow_left,
                menuRes = R.menu.menu_save,
                onImageClick = { onBackPressed() },
                onMenuItemClick = {
                    return@setupToolbar when (it.itemId) {
                        R.id.save -> {
                            saveSelectedMode()
                            true
                        }

                        else -> false
                    }
                }
            )
        }
    }

    private fun initModeList() {
        // The list holds the enum entries themselves, not copies, so setting default below changes
        // state seen anywhere those entries are used.
        val modes = LightModeEnum.entries.toMutableList()

        // Mark the cached light mode as the selected one. A cached value of 0 means nothing was
        // saved, so Default is marked.
        (CacheUtil.getLightMode().takeIf { it != 0 } ?: LightModeEnum.Default.type).let { type ->
            for (mode in modes) {
                // Every flag is cleared first, so only the cached mode stays marked even if an
                // earlier visit left another entry flagged.
                mode.default = false
                if (mode.type == type) {
                    mode.default = true
                }
            }
        }

        mViewBind.rvMode.setupRecyclerView(
            layoutManger = LinearLayoutManager(this),
            bindAdapter = flashModeAdapter,
            false
        )
        flashModeAdapter.submitList(modes)
        flashModeAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(flashModeAdapter, adapter, view, position)
        }
    }

    private fun onItemClick(
        flashModeAdapter: FlashModeItemAdapter, adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        // Throws if the adapter has no item at the clicked position.
        val item = flashModeAdapter.getItem(position)!!

        for (mode in flashModeAdapter.items) {
            mode.default = false
        }

        item.default = true

        // A full refresh is used because both the previously marked row and the newly marked row
        // change.
        flashModeAdapter.notifyDataSetChanged()
    }

    /**
     * If no item is flagged, nothing is written, but the screen still closes.
     */
    private fun saveSelectedMode() {
        val items = flashModeAdapter.items
        for (item in items) {
            if (item.default) {
                CacheUtil.setLightMode(item.type)
            }
        }
        finish()
    }

    override fun providePageName(): String
        = "FlashModeActivity"

    override fun finish() {
        // Any call to finish, including the one in saveSelectedMode, reaches here. The
        // interstitial for the flashMode slot is shown only if the SDK returns one ready,
        // otherwise the ?. call skips it.
        super.finish()
        IaaAdSdk.getReadyInterstitialAd(
            this, RemoteConfigHelper.getInterstitialAdConfigValue().flashMode
        )?.showInterstitial(this)
    }
}
