/*
 * Shows a collapsible help list, one row per HelpGuideEnum entry, under a toolbar titled guide.
 * Clicking a row flips that entry's expanded flag and redraws the list, and finish collapses every
 * entry again.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityHelpGuideBinding
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.HelpGuideItemAdapter
import com.belritec.flashlight.tools.ui.enums.HelpGuideEnum
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HelpGuideActivity : BaseActivity<BaseViewModel, ActivityHelpGuideBinding>() {

    /**
     * Created on first access, normally in initRecyclerView.
     */
    private val adapter by lazy {
        HelpGuideItemAdapter(this@HelpGuideActivity)
    }

    override fun providePageName(): String {
        return "HelpGuideActivity"
    }

    override fun finish() {
        super.finish()
        // Enum constants live for the whole process, so an expanded flag left set would persist
        // the next time this screen opens; clearing all of them here makes the list start
        // collapsed.
        for (item in adapter.items) {
            item.expanded = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initData()
        initAppBar()
        initRecyclerView()
    }

    private fun initData() {

    }

    private fun initAppBar() = with(mViewBind){
        // The back arrow calls onBackPressed, so it behaves like the system back action.
        toolbar.toolbar.setupToolbar(
            tag = pageName,
            titleStr = getString(R.string.guide),
            imageRes = R.drawable.arrow_left,
            onImageClick = {
                onBackPressed()
            },
        )
    }

    private fun initRecyclerView() = with(mViewBind){
        val dataList = HelpGuideEnum.entries.toList()
        rvHelp.setupRecyclerView(LinearLayoutManager(this@HelpGuideActivity), adapter, false)
        adapter.submitList(dataList)
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(
                itemAdapter = adapter,
                baseAdapter = baseAdapter,
                view = view,
                position = position
            )
        }
    }

    private fun onItemClick(itemAdapter: HelpGuideItemAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding the HelpGuideEnum entries submitted in
        // initRecyclerView; the whole list is rebound because the expanded state lives on the item
        // itself rather than on a view.
        val item = itemAdapter.getItem(position) as HelpGuideEnum
        item.expanded = !item.expanded
        itemAdapter.notifyDataSetChanged()
    }
}
