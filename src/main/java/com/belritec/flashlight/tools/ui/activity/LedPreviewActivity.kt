/*
 * Shows the saved LED banner full screen, reading text, colors, speed, size and direction from the
 * same CacheUtil keys and defaults that LedActivity writes. All settings are applied once in
 * initView and nothing is written back. Tapping the preview image closes the page.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityLedPreviewBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.utils.CacheUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LedPreviewActivity : BaseActivity<BaseViewModel, ActivityLedPreviewBinding>() {
    /**
     * The window is switched to fullscreen here, as a side effect of supplying the page name.
     */
    override fun providePageName(): String {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return "LedPreviewActivity"
    }

    override fun initView(savedInstanceState: Bundle?) {
        CacheUtil.setPage(pageName, true)
        mViewBind.ivLedPreview.clickNoRepeatWithTrack(pageName) {
            finish()
        }

        val savedText = CacheUtil.getString("led_text", getString(R.string.led_banner))
        mViewBind.ltvLedPreview.setText(savedText)
        val ledColor = CacheUtil.getColorText()
        mViewBind.ltvLedPreview.setTextColor(
            ContextCompat.getColor(
                this,
                ledColor.colorRes
            )
        )
        val ledColorBg = CacheUtil.getColorBackground()
        mViewBind.llLedPreview.setBackgroundColor(
            ContextCompat.getColor(
                this,
                ledColorBg.colorRes
            )
        )
        val speedProgress = CacheUtil.getInt("led_speed", 15)
        mViewBind.ltvLedPreview.setScrollSpeed(speedProgress)
        val sizeProgress = CacheUtil.getInt("led_size", 50)
        // Uses the same size steps as the editor page but larger fonts. For example, the default
        // 50 gives 96 here against 32 there, and values off the steps give 192.
        val textSize = when (sizeProgress) {
            0 -> 48f
            25 -> 72f
            50 -> 96f
            75 -> 128f
            else -> 192f
        }
        mViewBind.ltvLedPreview.setTextSize(textSize)


        val scrollDirection = CacheUtil.getInt("led_direction", 1)
        // Each branch reveals the view after a 100 ms post, once the direction has been applied;
        // centered mode also forces a relayout and redraw at that point. A stored value outside 1
        // to 3 runs no branch, so the view's visibility stays as the layout sets it.
        when (scrollDirection) {
            1 -> {
                mViewBind.ltvLedPreview.resumeScroll()
                mViewBind.ltvLedPreview.setScrollingLeft(true)
                mViewBind.ltvLedPreview.postDelayed({
                    mViewBind.ltvLedPreview.visibility = View.VISIBLE
                }, 100)
            }

            2 -> {
                mViewBind.ltvLedPreview.pauseScroll()
                mViewBind.ltvLedPreview.requestCenter()
                mViewBind.ltvLedPreview.postDelayed({
                    mViewBind.ltvLedPreview.visibility = View.VISIBLE
                    mViewBind.ltvLedPreview.requestLayout()
                    mViewBind.ltvLedPreview.invalidate()
                }, 100)
            }

            3 -> {
                mViewBind.ltvLedPreview.resumeScroll()
                mViewBind.ltvLedPreview.setScrollingLeft(false)
                mViewBind.ltvLedPreview.postDelayed({
                    mViewBind.ltvLedPreview.visibility = View.VISIBLE
                }, 100)
            }
        }
    }


}
