/*
 * Asks the user why they want to uninstall before sending them to the app's permission settings
 * page. Three option views act as a single-choice group: each click sets its own flag, clears the
 * other two, redraws the check icons and turns on the uninstall button. The uninstall click tracks
 * the chosen label as feedback, starts MainActivity and opens the permission page. Cancel, the
 * toolbar arrow and back each start MainActivity and close this screen.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityUninstallBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.helper.DataTrackHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class UninstallDetailActivity : BaseActivity<BaseViewModel, ActivityUninstallBinding>() {

    /**
     * All three flags are false until the first option click, which the uninstall handler treats
     * as no choice; every option click sets one flag to true and the other two to false.
     */
    private var notWorkSelected = false
    private var adsSelected = false
    private var difficultSelected = false

    override fun providePageName(): String = "UninstallDetailActivity"

    private fun loadNativeAd() {
        initNativeAd(
            mViewBind.nativeAdView,
            RemoteConfigHelper.getNativeAdConfigValue().findPhone
        )
    }

    private fun setupAppBar() {
        mViewBind.toolbar.toolbar.setupToolbar(
            pageName,
            "",
            R.drawable.arrow_left,
            onImageClick = {
                ActivityUtils.startActivity(MainActivity::class.java)
                finish()
            }
        )
    }

    /**
     * Only the end (right) drawable is set, and 0 leaves the other sides empty; for example,
     * selected true shows ic_choose1 and false shows choose.
     */
    private fun updateCheckIcon(view: AppCompatTextView, selected: Boolean) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (selected) R.drawable.ic_choose1 else R.drawable.choose,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadNativeAd()
        setupAppBar()
        // 选项点击
        mViewBind.tvNotWork.clickNoRepeat {
            notWorkSelected = true
            adsSelected = false
            difficultSelected = false
            updateCheckIcon(mViewBind.tvNotWork, notWorkSelected)
            updateCheckIcon(mViewBind.tvAds, adsSelected)
            updateCheckIcon(mViewBind.tvDifficultToUse, difficultSelected)
            mViewBind.tvUninstall.isEnabled = true
            mViewBind.tvUninstall.isSelected = true
        }
        mViewBind.tvAds.clickNoRepeat {
            adsSelected = true
            notWorkSelected = false
            difficultSelected = false
            updateCheckIcon(mViewBind.tvAds, adsSelected)
            updateCheckIcon(mViewBind.tvNotWork, notWorkSelected)
            updateCheckIcon(mViewBind.tvDifficultToUse, notWorkSelected)
            mViewBind.tvUninstall.isEnabled = true
            mViewBind.tvUninstall.isSelected = true
        }
        mViewBind.tvDifficultToUse.clickNoRepeat {
            difficultSelected = true
            adsSelected = false
            notWorkSelected = false
            updateCheckIcon(mViewBind.tvDifficultToUse, difficultSelected)
            updateCheckIcon(mViewBind.tvAds, adsSelected)
            updateCheckIcon(mViewBind.tvNotWork, notWorkSelected)
            mViewBind.tvUninstall.isEnabled = true
            mViewBind.tvUninstall.isSelected = true
        }

        // 卸载点击
        mViewBind.tvUninstall.clickNoRepeatWithTrack(pageName) {
            // A tap before any option is chosen shows a tip and leaves the screen as it is.
            if (!notWorkSelected && !adsSelected && !difficultSelected) {
                ToastUtils.showShort(getString(R.string.uninstall_tips))
                return@clickNoRepeatWithTrack
            }
            // Since the options exclude each other the list holds one trimmed label, so a label
            // "Too many ads" gives the feedback string "Too many ads"; joinToString would
            // comma-join several labels if more were set.
            val selectedList = mutableListOf<String>()
            if (notWorkSelected) selectedList.add(mViewBind.tvNotWork.text.toString().trim())
            if (adsSelected) selectedList.add(mViewBind.tvAds.text.toString().trim())
            if (difficultSelected) selectedList.add(mViewBind.tvDifficultToUse.text.toString().trim())
            if (selectedList.isNotEmpty()) {
                val feedback = selectedList.joinToString(",")
                DataTrackHelper.trackTablePopFeedback(feedback)
            }
            ActivityUtils.startActivity(MainActivity::class.java)
            // Unlike cancel and back, this path does not finish the activity.
            XXPermissions.startPermissionActivity(this)
        }

        mViewBind.tvCancel.clickNoRepeatWithTrack(pageName) {
            ActivityUtils.startActivity(MainActivity::class.java)
            finish()
        }

        // Registered with this activity as its lifecycle owner, so the callback is removed when
        // the activity is destroyed; the try/catch only prints a failure from starting
        // MainActivity or finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
