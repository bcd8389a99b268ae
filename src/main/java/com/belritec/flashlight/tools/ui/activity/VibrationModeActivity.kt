/*
 * Lets the user pick one VibrationModeEnum entry and store its type in CacheUtil.vibrationMode.
 * initRecyclerView marks the saved mode through each constant's default flag, and item clicks move
 * that flag to the tapped row. The toolbar save action writes the flagged entry's type to the
 * cache and then calls finish. finish is overridden to show the vibrationMode interstitial,
 * preloaded in initView, after every call to it, including the one made by saving.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityVibrationBinding
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.VibrationModeItemAdapter
import com.belritec.flashlight.tools.ui.enums.VibrationModeEnum
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VibrationModeActivity: BaseActivity<BaseViewModel,ActivityVibrationBinding>() {
    override fun providePageName(): String {
        return "VibrationModeActivity"
    }

    private val modeAdapter by lazy { VibrationModeItemAdapter() }


    private fun loadNativeAd() {
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().vibrationMode)
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().vibrationMode)
    }

    private fun initAppBar() {
        mViewBind.toolbar.toolbar.setupToolbar(
            pageName,
            getString(R.string.Vibration),
            imageRes = R.drawable.arrow_left,
            menuRes = R.menu.menu_save,
            onImageClick = { onBackPressed() },
            onMenuItemClick = { item ->
                when (item.itemId) {
                    R.id.save -> {
                        onSaveClicked()
                        true
                    }
                    else -> false
                }
            }
        )
    }


    override fun initView(savedInstanceState: Bundle?) {
        loadNativeAd()
        initAppBar()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // default is a mutable property on the enum constants themselves, so these flags outlive
        // this page and must be reset here before each use.
        val list = VibrationModeEnum.values().toList()
        // Preselect the saved vibration mode (0, also when nothing was saved, is Default)
        list.forEach {
            it.default = false
            if (it.type == CacheUtil.vibrationMode){
                it.default = true
            }
        }

        mViewBind.rvMode.setupRecyclerView(LinearLayoutManager(this), modeAdapter, false)
        modeAdapter.run {
            submitList(list)
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Clears every flag so only the tapped row stays marked. For example, tapping
                // position 2 while position 0 is marked leaves only position 2 flagged, and
                // notifyDataSetChanged rebinds all rows to show it.
                items.forEach {
                    it.default = false
                }
                item!!.default = true
                notifyDataSetChanged()
            }
        }

    }


    private fun onSaveClicked() {
        // Clicks keep at most one entry flagged, so at most one write happens. If the cached value
        // matched no type and nothing was tapped, no entry is flagged and the cache keeps its old
        // value.
        modeAdapter.items.forEach {
            if (it.default){
                CacheUtil.vibrationMode = it.type
            }
        }
        finish()
    }

    override fun finish() {
        // The activity is finished first, and then a ready interstitial, if any, is shown from
        // this activity.
        super.finish()
        IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().vibrationMode)?.showInterstitial(this)
    }
}
