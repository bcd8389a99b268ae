/*
 * Screen for the alert settings: phone-in-use, a do-not-disturb window with from/to times, a
 * battery threshold and three ring-mode checkboxes. initView preloads ads, sets up the toolbar and
 * attaches listeners, then restores the saved SettingsBean from its JSON in CacheUtil. While the
 * screen is open the widgets are the only state. finish reads them all back into a new
 * SettingsBean, stores its JSON and shows the preloaded interstitial if one is ready. Times travel
 * as HH:mm text between the labels, the picker and the cache.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityAdvancedSettingsBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.bean.SettingsBean
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.google.gson.Gson
import com.solralin.ad.core.IaaAdSdk
import java.util.Calendar
import java.util.Date
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Uses BaseViewModel with no screen-specific model; all settings state lives in the view binding.
 */
class AdvancedSettingActivity : BaseActivity<BaseViewModel, ActivityAdvancedSettingsBinding>() {

    override fun providePageName(): String = "AdvancedSettingActivity"

    /**
     * Order matters: initClick attaches its listeners before loadSettings writes restored values
     * into the same widgets.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initAds()
        initAppBar()
        initClick()
        loadSettings()
    }



    /**
     * The interstitial preloaded here under settingBelriTec is the one finish later asks for with
     * the same key.
     */
    private fun initAds() {
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().settingBelriTec)
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().settingBelriTec)
    }

    private fun initAppBar() {
        val toolbar = mViewBind.layoutToolbar.toolbar
        toolbar.setupToolbar(
            tag = pageName,
            titleStr = getString(R.string.advanced_settings),
            imageRes = R.drawable.arrow_left,
            onImageClick = {
                onBackPressed()
            }
        )
    }

    /**
     * Each switch handler restyles its own switch; the disturb handler also enables or disables
     * the two time labels.
     */
    private fun initClick() = with(mViewBind) {
        // Listeners
        switchButtonPhone.setOnCheckedChangeListener { _, selected ->
            onUsingPhoneCheckedChanged(this,selected)
        }

        switchButtonDisturb.setOnCheckedChangeListener { _, selected ->
            onDisturbCheckedChanged(this,selected)
        }

        // Click listeners
        tvFrom.setOnClickListener { view ->
            onFromClick(this@AdvancedSettingActivity, this,view)
        }

        tvTo.setOnClickListener { view ->
            onToClick(this@AdvancedSettingActivity, this,view)
        }

        switchButtonBattery.setOnCheckedChangeListener { _, selected ->
            onBatteryCheckedChanged(this,selected)
        }

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags update the label here; programmatic progress set by loadSettings
                // writes its own label.
                if (fromUser) {
                    tvBattery.text = "$progress%"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Writes the final value once the drag ends, e.g. releasing at 35 leaves the label
            // reading 35%.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    tvBattery.text =  "${seekBar.progress}%"
                }
            }

        })

        // The language label is not saved with the other settings; onResume reads it again after
        // LanguageActivity returns.
        clickLanguage.clickNoRepeatWithTrack(pageName) {
            ActivityUtils.startActivity(LanguageActivity::class.java)
        }

    }

    /**
     * Checked gives a white thumb on the orange back with white text; unchecked swaps thumb and
     * back and greys the text. The other two switch handlers follow the same scheme.
     */
    private fun onUsingPhoneCheckedChanged(binding: ActivityAdvancedSettingsBinding, isChecked: Boolean) = with(binding) {
        if (isChecked) {
            switchButtonPhone.setThumbColorRes(R.color.white)
            switchButtonPhone.setBackColorRes(R.color.color_FF7E0C)
            switchButtonPhone.setTextColor(ColorUtils.getColor(R.color.white))
        } else {
            switchButtonPhone.setThumbColorRes(R.color.color_FF7E0C)
            switchButtonPhone.setBackColorRes(R.color.white)
            switchButtonPhone.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))
        }
    }

    private fun onDisturbCheckedChanged(binding: ActivityAdvancedSettingsBinding, isChecked: Boolean) = with(binding) {
        if (isChecked) {
            switchButtonDisturb.setThumbColorRes(R.color.white)
            switchButtonDisturb.setBackColorRes(R.color.color_FF7E0C)
            switchButtonDisturb.setTextColor(ColorUtils.getColor(R.color.white))

            // isSelected drives the labels' selected look and isEnabled blocks taps, so times can
            // only be picked while do-not-disturb is on.
            tvFrom.isSelected = true
            tvTo.isSelected = true
            tvFrom.setEnabled(true)
            tvTo.setEnabled(true)
        } else {
            switchButtonDisturb.setThumbColorRes(R.color.color_FF7E0C)
            switchButtonDisturb.setBackColorRes(R.color.white)
            switchButtonDisturb.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))

            tvFrom.isSelected = false
            tvTo.isSelected = false
            tvFrom.setEnabled(false)
            tvTo.setEnabled(false)
        }
    }

    private fun onFromClick(activity: AdvancedSettingActivity, binding: ActivityAdvancedSettingsBinding, view: View) {
        activity.showTimePicker(binding.tvFrom)
    }

    private fun onToClick(activity: AdvancedSettingActivity, binding: ActivityAdvancedSettingsBinding, view: View) {
        activity.showTimePicker(binding.tvTo)
    }

    private fun onBatteryCheckedChanged(binding: ActivityAdvancedSettingsBinding, isChecked: Boolean) = with(binding) {
        if (isChecked) {
            switchButtonBattery.setThumbColorRes(R.color.white)
            switchButtonBattery.setBackColorRes(R.color.color_FF7E0C)
            switchButtonBattery.setTextColor(ColorUtils.getColor(R.color.white))
        } else {
            switchButtonBattery.setThumbColorRes(R.color.color_FF7E0C)
            switchButtonBattery.setBackColorRes(R.color.white)
            switchButtonBattery.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))
        }
    }

    private fun loadSettings() = with(mViewBind) {
        // If the cached text parses to null, the whole restore is skipped and every widget keeps
        // its layout default.
        val settingsBean =
            Gson().fromJson(CacheUtil.getSettings(), SettingsBean::class.java)

        if (settingsBean != null) {
            switchButtonPhone.isChecked = settingsBean.usingPhone
            switchButtonDisturb.isChecked = settingsBean.disturb
            tvFrom.text = settingsBean.tvFrom
            tvTo.text = settingsBean.tvTo

            // Reads the switch just set, so the time labels match the disturb state whether or not
            // setting it called onDisturbCheckedChanged.
            val isDisturb = switchButtonDisturb.isChecked
            tvFrom.isSelected = isDisturb
            tvTo.isSelected = isDisturb
            tvFrom.isEnabled = isDisturb
            tvTo.isEnabled = isDisturb

            switchButtonBattery.isChecked = settingsBean.battery
            seekbar.progress = settingsBean.batteryProgress
            tvBattery.text ="${settingsBean.batteryProgress}%"
            normalCheckbox.isChecked = settingsBean.normalMode
            vibrateCheckbox.isChecked = settingsBean.vibrateMode
            silentCheckbox.isChecked = settingsBean.silentMode
            // Only the language comes from its own cache entry rather than from SettingsBean.
            tvLanguage.text = getString(CacheUtil.getLanguage().nameRes)
        }
    }

    /**
     * Opens a bottom hour/minute picker preset to the label's own time, and on confirm writes the
     * picked time back into that same label.
     */
    private fun showTimePicker(textView: TextView) {

        val calendar = Calendar
            .getInstance()
        // The label text is parsed as HH:mm, so a label reading 22:30 opens the wheels at 22 and
        // 30.
        calendar.time = TimeUtils.string2Date(
            textView.text.toString(),
            TimeUtils.getSafeDateFormat("HH:mm")
        )

        // The six flags follow year, month, day, hour, minute, second, so only the hour and minute
        // wheels appear; isCyclic lets 23 roll over to 00.
        val picker = TimePickerBuilder(this, { date, view ->
            updateTimeText(textView, date, view)
        })
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.ok))
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2f)
            .setTitleText("")
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setTitleColor(ColorUtils.getColor(R.color.color_371D00))
            .setSubmitColor(ColorUtils.getColor(R.color.color_371D00))
            .setCancelColor(ColorUtils.getColor(R.color.color_371D00))
            .setTextColorCenter(ColorUtils.getColor(R.color.color_FF7E0C))
            .setDate(calendar)
            .setTextColorOut(ColorUtils.getColor(R.color.color_371D00))
            .setTitleBgColor(ColorUtils.getColor(R.color.white))
            .setBgColor(ColorUtils.getColor(R.color.white))
            .isCenterLabel(false)
            .isDialog(true)
            .build()

        // Gravity and the slide animation go on the dialog window before show, since
        // isDialog(true) hosts the picker in a dialog.
        picker?.let {
            it.dialog?.window?.let { window ->
                window.setGravity(Gravity.BOTTOM)
            }

            it.dialog?.window?.let { window ->
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
            }

            it.show()
        }
    }

    /**
     * Formats as zero-padded HH:mm, e.g. 7:05 becomes 07:05, the same pattern showTimePicker
     * parses and finish saves.
     */
    private fun updateTimeText(textView: TextView, date: Date, view: View?) {
        val text = TimeUtils.date2String(
            date,
            TimeUtils.getSafeDateFormat("HH:mm")
        )

        textView.text = text
    }

    override fun finish() {
        // Everything after super.finish still runs on this activity, so settings are saved on
        // every exit, including back and the toolbar arrow.
        super.finish()

        // The argument order must match SettingsBean's constructor; the times are the trimmed
        // label text.
        val settingsBean = SettingsBean(
            mViewBind.switchButtonPhone.isChecked,
            mViewBind.switchButtonDisturb.isChecked,
            mViewBind.tvFrom.text.toString().trim(),
            mViewBind.tvTo.text.toString().trim(),
            mViewBind.switchButtonBattery.isChecked,
            mViewBind.seekbar.progress,
            mViewBind.normalCheckbox.isChecked,
            mViewBind.vibrateCheckbox.isChecked,
            mViewBind.silentCheckbox.isChecked
        )

        val value = Gson().toJson(settingsBean)
        CacheUtil.setSettings(value)

        val interstitialAd = IaaAdSdk.getReadyInterstitialAd(
            this,
            RemoteConfigHelper.getInterstitialAdConfigValue().settingBelriTec
        )

        // Null when no interstitial is ready, and then nothing is shown.
        interstitialAd?.showInterstitial(this)
    }

    /**
     * Refreshes the language label each time the screen returns, e.g. after LanguageActivity
     * changes the choice.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.tvLanguage.text = getString(CacheUtil.getLanguage().nameRes)
    }
}
