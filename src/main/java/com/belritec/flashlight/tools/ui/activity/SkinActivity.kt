/*
 * Shows the skin choices in a two-column grid and lets the user pick one, saving the choice
 * through CacheUtil. The lock flag and the current skin are read from the cache before the list is
 * submitted, so the adapter's first selectSkin call can draw locks and selection together. Tapping
 * a locked skin while the lock flag is set goes through the rating dialog; any other tap selects
 * the skin directly. Both paths save the skin and then refresh the adapter with the current lock
 * flag.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivitySkinBinding
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.SkinItemAdapter
import com.belritec.flashlight.tools.ui.bean.SkinItem
import com.belritec.flashlight.tools.ui.enums.SkinEnum
import com.belritec.flashlight.tools.ui.helper.DataTrackHelper
import com.belritec.flashlight.tools.ui.helper.DialogHelper
import com.belritec.flashlight.tools.utils.AppUtil
import com.belritec.flashlight.tools.utils.CacheUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SkinActivity : BaseActivity<BaseViewModel, ActivitySkinBinding>() {
    private val adapter: SkinItemAdapter by lazy { SkinItemAdapter() }
    private var selectedSkin: SkinEnum? = null
    /**
     * Starts as true so skins stay locked until the cached flag says otherwise; once it is false,
     * every skin marked isLock can be selected directly, not only the one that was tapped.
     */
    private var hasLock: Boolean = true
    override fun providePageName() = "SkinActivity"

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar()
        initListeners()
        hasLock = CacheUtil.getBoolean("skin_has_lock", true)
        selectedSkin = CacheUtil.skin
        mViewBind.rvSkin.setupRecyclerView(
            layoutManger = GridLayoutManager(this, 2),
            bindAdapter = adapter,
            nestedScrollingEnabled = false,
        )
        val items = SkinEnum.getSkinItems()
        adapter.submitList(items)
        adapter.selectSkin(hasLock, selectedSkin)
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            onItemClick(quickAdapter = quickAdapter, position = position)
        }
    }

    private fun initAppBar() {
        mViewBind.toolbar.toolbar.setupToolbar(
            tag = pageName,
            titleStr = getString(R.string.skin),
            imageRes = R.drawable.arrow_left,
            onImageClick = {
                onBackPressed()
            },
        )
    }

    private fun initListeners() {

    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, position: Int) {
        val viewItem =
            quickAdapter.getItem(position) as SkinItem? ?: return
        // Tapping the skin that is already selected does nothing, so there is no cache write and
        // no refresh.
        if (viewItem.isSelect) {
            return
        }
        if (viewItem.skin.isLock && hasLock) {
            // Locked skins are unlocked once the user goes to rate the app
            DialogHelper.showRatingNotifyDialog(this) {
                AppUtil.rateUs(this)
                //上报
                DataTrackHelper.trackUserEvent(this, "skin", "gp")
                // The lock flag is cleared and saved only when the dialog runs this callback,
                // together with selecting the tapped skin.
                hasLock = false
                CacheUtil.putBoolean("skin_has_lock", hasLock)
                selectedSkin = viewItem.skin
                CacheUtil.skin = selectedSkin!!
                adapter.selectSkin(hasLock, selectedSkin)
            }
        } else {
            selectedSkin = viewItem.skin
            CacheUtil.skin = selectedSkin!!
            adapter.selectSkin(hasLock, selectedSkin)
        }
    }
}
