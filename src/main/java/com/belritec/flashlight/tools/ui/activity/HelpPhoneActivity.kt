/*
 * Shows a static help list, one row per HelpEnum entry, beneath a toolbar titled how_to_use whose
 * back arrow calls onBackPressed. No click listener is attached, so rows only display.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityHelpBinding
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.HelpItemAdapter
import com.belritec.flashlight.tools.ui.enums.HelpEnum
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HelpPhoneActivity : BaseActivity<BaseViewModel, ActivityHelpBinding>() {

    /**
     * Built lazily on first use in initRecyclerView.
     */
    private val adapter by lazy {
        HelpItemAdapter(this@HelpPhoneActivity)
    }

    override fun providePageName(): String {
        // The reported page name is HelpActivity, not the class name.
        return "HelpActivity"
    }

    override fun finish() {
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initData()
        initAppBar()
        initRecyclerView()
    }

    private fun initData() {

    }

    private fun initAppBar() = with(mViewBind){
        toolbar.toolbar.setupToolbar(
            tag = pageName,
            titleStr = getString(R.string.how_to_use),
            imageRes = R.drawable.arrow_left,
            onImageClick = {
                onBackPressed()
            },
        )
    }

    private fun initRecyclerView() = with(mViewBind){
        // Rows follow the enum's declaration order and are submitted once during initView.
        val dataList = HelpEnum.entries.toList()
        rvHelp.setupRecyclerView(LinearLayoutManager(this@HelpPhoneActivity), adapter, false)
        adapter.submitList(dataList)
    }
}
