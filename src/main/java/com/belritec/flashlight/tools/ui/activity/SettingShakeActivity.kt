/*
 * Shows the shake settings: a vibration switch and a sensitivity seek bar. Each control writes its
 * value to CacheUtil as soon as it changes, and there is no separate save step. The seek bar's
 * progress is zero-based, while the stored sensitivity is one-based. An interstitial is preloaded
 * when the view is set up and shown after finish if it is ready by then.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import android.widget.SeekBar
import com.blankj.utilcode.util.ColorUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityShakeSettingBinding
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SettingShakeActivity : BaseActivity<BaseViewModel, ActivityShakeSettingBinding>() {

    override fun providePageName(): String = "SettingShakeActivity"

    override fun finish() {
        super.finish()
        // The interstitial shows only if the settingShake ad preloaded in initAds is ready;
        // otherwise nothing is shown.
        IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().settingShake)?.showInterstitial(this)
    }



    override fun initView(savedInstanceState: Bundle?) {
        initAds()
        initAppBar()
        mViewBind.apply {
            // The listener is attached before setChecked, so restoring the saved state can reach
            // onShakeSwitchChanged and style the switch to match.
            vibrationSwitch.setOnCheckedChangeListener { _, isChecked ->
                onShakeSwitchChanged(this, isChecked)
            }
            vibrationSwitch.setChecked(CacheUtil.getShakeVibrationSwitch())
            val shakeSensitivityValue = CacheUtil.getShakeSensitivityValue()
            // The seek bar starts at zero and the stored value at one. For example, a stored
            // sensitivity of 3 sets progress 2.
            sensitivitySeekbar.progress = shakeSensitivityValue - 1

            // The listener is attached after the initial progress is set, so restoring the value
            // does not write it back.
            sensitivitySeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress 0 is stored as sensitivity 1, keeping the saved value one above the
                    // seek bar's position.
                    CacheUtil.setShakeSensitivityValue(progress + 1)
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        }
    }

    private fun initAds() {
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().settingShake)
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().settingShake)
    }

    private fun initAppBar() {
        mViewBind.toolbar.toolbar.setupToolbar(
            tag = pageName,
            titleStr = getString(R.string.settings),
            imageRes = R.drawable.arrow_left,
            onImageClick = { onBackPressed() }
        )
    }

    /**
     * The new state is saved first, and then the colours are swapped. Checked gives a white thumb
     * on an orange track with white text. Unchecked gives an orange thumb on a white track with
     * grey text.
     */
    private fun onShakeSwitchChanged(viewBinding: ActivityShakeSettingBinding, isChecked: Boolean) {
        CacheUtil.setShakeVibrationSwitch(isChecked)
        viewBinding.vibrationSwitch.apply {
            if (isChecked) {
                setThumbColorRes(R.color.white)
                setBackColorRes(R.color.color_FF7E0C)
                setTextColor(ColorUtils.getColor(R.color.white))
            } else {
                setThumbColorRes(R.color.color_FF7E0C)
                setBackColorRes(R.color.white)
                setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))
            }
        }
    }
}
