/*
 * Shows a help screen: initView loads a native ad from the helpScreenLight remote placement, sets
 * up a toolbar whose left arrow goes back, and fills a vertical list with every HelpScreenEnum
 * entry.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityHelpScreenlightBinding
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.HelpScreenItemAdapter
import com.belritec.flashlight.tools.ui.enums.HelpScreenEnum
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HelpScreenLightActivity : BaseActivity<BaseViewModel, ActivityHelpScreenlightBinding>() {

    /**
     * Built on first use in initRecyclerView, so the adapter exists before the list is attached
     * and filled.
     */
    private val helpItemAdapter by lazy { HelpScreenItemAdapter() }

    override fun providePageName(): String = "HelpScreenLightActivity"

    override fun initView(savedInstanceState: Bundle?) {
        initNativeAd()
        initAppBar()
        initRecyclerView()
    }

    private fun initNativeAd() {
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().helpScreenLight)
    }

    private fun initAppBar() {
        mViewBind.toolbar.toolbar.setupToolbar(pageName,
            titleStr = getString(R.string.how_to_use),
            imageRes = R.drawable.arrow_left,
            onImageClick = {
                onBackPressed()
            })
    }

    private fun initRecyclerView() {
        // entries follows the enum's declaration order, so reordering HelpScreenEnum reorders the
        // rows shown.
        val mData = HelpScreenEnum.entries.toList()
        mViewBind.rvHelp.setupRecyclerView(LinearLayoutManager(this), helpItemAdapter, false)
        helpItemAdapter.submitList(mData)
    }

    override fun finish() {
        super.finish()
    }
}
