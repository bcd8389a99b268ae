/*
 * Lets the user pick one flashing type from all FlashingTypeEnum entries and stores it in
 * CacheUtil.flashingType. Unlike the light mode screen, the adapter holds the selection as a
 * position, not as flags on the entries. initView preloads ads, sets up a toolbar whose save item
 * calls saveSelectedType, and fills the list with the cached type marked. Saving stores the
 * adapter's selected item and finishes, and finish then shows the interstitial if one is ready.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityFlashingtypeBinding
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.FlashingTypeItemAdapter
import com.belritec.flashlight.tools.ui.enums.FlashingTypeEnum
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FlashingTypeActivity : BaseActivity<BaseViewModel, ActivityFlashingtypeBinding>() {

    private val flashingTypeAdapter by lazy { FlashingTypeItemAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        initAds()
        initAppBar()
        initTypeList()
        bindViews()
    }

    private fun initAds() {
        IaaAdSdk.preloadInterstitialAd(
            this, RemoteConfigHelper.getInterstitialAdConfigValue().flashType
        )
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().flashType)
    }

    private fun initAppBar() {
        with(mViewBind.toolbar.toolbar) {
            this.setupToolbar(
                tag = pageName,
                titleStr = getString(R.string.flashing_type),
                imageRes = R.drawable.arrow_left,
                menuRes = R.menu.menu_save,
                onImageClick = { onBackPressed() },
                onMenuItemClick = {
                    return@setupToolbar when (it.itemId) {
                        R.id.save -> {
                            saveSelectedType()
                            true
                        }

                        else -> false
                    }
                }
            )
        }
    }

    private fun bindViews() {

    }

    private fun initTypeList() {
        val types = FlashingTypeEnum.entries.toMutableList()
        // The position follows the cached type's order in entries. indexOf gives -1 if the cached
        // value is not among them.
        val defaultSelectedPosition = types.indexOf(CacheUtil.flashingType)

        mViewBind.rvType.setupRecyclerView(
            layoutManger = LinearLayoutManager(this),
            bindAdapter = flashingTypeAdapter,
            false
        )
        flashingTypeAdapter.submitList(types)
        // This is called after submitList so the position refers to the list just submitted.
        flashingTypeAdapter.setSelectedPosition(defaultSelectedPosition)
        flashingTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(flashingTypeAdapter, adapter, view, position)
        }
    }

    private fun onItemClick(
        adapter: FlashingTypeItemAdapter, baseAdapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        // The selection lives only in the adapter until save, so leaving without saving keeps the
        // cached type unchanged.
        adapter.setSelectedPosition(position)
    }

    private fun saveSelectedType() {
        val item = flashingTypeAdapter.getSelectedItem()
        // Stores the adapter's current selection, which starts at the cached type and changes on
        // each row click.
        CacheUtil.flashingType = item
        finish()
    }

    override fun providePageName(): String
        = "FlashingTypeActivity"

    override fun finish() {
        // super.finish runs first. The flashType interstitial is shown afterwards only if the SDK
        // returns one ready, otherwise the ?. call skips it.
        super.finish()
        IaaAdSdk.getReadyInterstitialAd(
            this, RemoteConfigHelper.getInterstitialAdConfigValue().flashType
        )?.showInterstitial(this)
    }
}
