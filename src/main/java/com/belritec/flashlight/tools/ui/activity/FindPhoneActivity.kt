/*
 * Runs the clap-to-find-phone settings screen: it starts or stops detection through
 * PhoneFinderService and saves each option (flashlight, vibration, sound duration, volume,
 * sensitivity, sound type) to CacheUtil as soon as it changes. initView sets up ads, the toolbar,
 * the sound grid and then the controls, in that order. isDetecting decides which service call is
 * made and how tvClap and imageSound look. It is flipped by toggleDetection and forced to false
 * when a "finish" event arrives on LiveEventBus. onRestart reloads the sound grid, volume and icon
 * so that changes made on other screens appear.
 */
package com.belritec.flashlight.tools.ui.activity

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityClapBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.service.PhoneFinderService
import com.belritec.flashlight.tools.ui.adapter.SoundTypeItemMoreAdapter
import com.belritec.flashlight.tools.ui.enums.SoundTypeEnum
import com.belritec.flashlight.tools.ui.helper.AdMobInterstitialUtils
import com.belritec.flashlight.tools.ui.helper.PermissionHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.DetectorController
import com.belritec.flashlight.tools.utils.FileUtil
import com.solralin.ad.core.IaaAdSdk
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FindPhoneActivity : BaseActivity<BaseViewModel, ActivityClapBinding>() {

    /**
     * Built the first time it is used, which is in initRecyclerView, so pageName is already
     * available.
     */
    private val adapter by lazy {
        SoundTypeItemMoreAdapter(pageName)
    }

    /**
     * This is read once when the activity is created. After that, toggleDetection flips it;
     * onFinish clears it with the service and the views.
     */
    private var isDetecting = CacheUtil.turnOn

    override fun providePageName() = "FindPhoneActivity"

    override fun createObserver() {
        super.createObserver()
        // The observer is bound to this activity's lifecycle. Every "finish" event resets
        // detection to inactive, whatever message it carries.
        LiveEventBus.get("finish", String::class.java).observe(this) {
            onFinish(it)
        }
    }

    /**
     * Matches the stop branch of toggleDetection but sets isDetecting to false instead of flipping
     * it, so repeated events leave it false.
     */
    private fun onFinish(message: String) {
        PhoneFinderService.stop(this)
        isDetecting = false
        mViewBind.tvClap.text = getString(R.string.tap_to_active)
        mViewBind.imageSound.isSelected = false
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started. GetContent passes null to the callback if the user cancels.
     */
    private val pickAudioLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            onAudioPicked(uri)
        }

    override fun initView(savedInstanceState: Bundle?) {
        CacheUtil.setPage(pageName, true)

        initAd()
        initAppBar()
        initRecyclerView()
        initClick()
    }

    /**
     * Preloading under the findPhone key lets onBackPressed fetch a ready interstitial with the
     * same key.
     */
    private fun initAd() {

        // 预加载插屏广告
        IaaAdSdk.preloadInterstitialAd(
            this, RemoteConfigHelper.getInterstitialAdConfigValue().findPhone
        )
        initNativeAd(mViewBind.nativeAdViewCenter, RemoteConfigHelper.getNativeAdConfigValue().findPhone)
    }

    private fun initAppBar() {
        mViewBind.layoutToolbar.toolbar.setupToolbar(
            tag = pageName,
            titleStr = getString(R.string.clap_to_find_phone),
            imageRes = R.drawable.arrow_left,
            menuRes = R.menu.menu_how_to_use,
            onImageClick = { onBackPressed() },
            onMenuItemClick = { item ->
                if (item.itemId == R.id.how_to_use) {
                    // Returning true marks the how-to-use item as handled. Any other menu item
                    // returns false.
                    ActivityUtils.startActivity(HelpPhoneActivity::class.java)
                    true
                } else {
                    false
                }
            }
        )
    }

    private fun initClick() {
        with(mViewBind) {
            imageSound.setImageResource(CacheUtil.getSoundType().iconRes)

            // Brings the service and the views in line with the cached flag. The service is
            // started only if DetectorController is not already running, which avoids a second
            // start. The inactive branch calls stop whether or not anything is running.
            if (isDetecting) {
                if (!DetectorController.isRunning()) {
                    PhoneFinderService.startService(this@FindPhoneActivity)
                }
                tvClap.text = getString(R.string.tap_to_inactive)
                imageSound.isSelected = true
            } else {
                PhoneFinderService.stop(this@FindPhoneActivity)
                tvClap.text = getString(R.string.tap_to_active)
                imageSound.isSelected = false
            }

            // Both tvClap and imageSound run the same chain: notification permission, then audio
            // permission, then toggleDetection. The toggle happens only if both permission
            // callbacks run.
            tvClap.clickNoRepeatWithTrack(pageName) {
                PermissionHelper.checkNotificationPermission(this@FindPhoneActivity) {
                    PermissionHelper.checkAudioPermission(this@FindPhoneActivity) {
                        toggleDetection()
                    }
                }
            }
            imageSound.clickNoRepeatWithTrack(pageName) {
                PermissionHelper.checkNotificationPermission(this@FindPhoneActivity) {
                    PermissionHelper.checkAudioPermission(this@FindPhoneActivity) {
                        toggleDetection()
                    }
                }
            }

            switchButtonFlashlight.setOnCheckedChangeListener { _, isChecked ->
                CacheUtil.setFlashLight(isChecked)
                // Checked gives a white thumb on an orange track with white text. Unchecked
                // reverses the thumb and track colors and uses grey text.
                val colorRes = if (isChecked) {
                    switchButtonFlashlight.setThumbColorRes(R.color.white)
                    switchButtonFlashlight.setBackColorRes(R.color.color_FF7E0C)
                    R.color.white
                } else {
                    switchButtonFlashlight.setThumbColorRes(R.color.color_FF7E0C)
                    switchButtonFlashlight.setBackColorRes(R.color.white)
                    R.color.color_C7C7C7
                }
                switchButtonFlashlight.setTextColor(ColorUtils.getColor(colorRes))
            }

            switchButtonVibration.setOnCheckedChangeListener { _, isChecked ->
                CacheUtil.setVibration(isChecked)
                val colorRes = if (isChecked) {
                    switchButtonVibration.setThumbColorRes(R.color.white)
                    switchButtonVibration.setBackColorRes(R.color.color_FF7E0C)
                    R.color.white
                } else {
                    switchButtonVibration.setThumbColorRes(R.color.color_FF7E0C)
                    switchButtonVibration.setBackColorRes(R.color.white)
                    R.color.color_C7C7C7
                }
                switchButtonVibration.setTextColor(ColorUtils.getColor(colorRes))
            }

            switchButtonFlashlight.isChecked = CacheUtil.getFlashLight()
            switchButtonVibration.isChecked = CacheUtil.getVibration()

            // The stored sound time is the label's position, not a duration. For example, choosing
            // "1m" saves 2.
            val list = listOf("15s", "30s", "1m", "2m")
            labels.setLabels(list)
            labels.setSelects(CacheUtil.getSoundTime())
            labels.setOnLabelSelectChangeListener { _, _, _, position ->
                CacheUtil.setSoundTime(position)
            }

            settingFlash.clickNoRepeatWithTrack(pageName) {
                ActivityUtils.startActivity(FlashModeActivity::class.java)
            }

            settingVibration.clickNoRepeatWithTrack(pageName) {
                ActivityUtils.startActivity(VibrationModeActivity::class.java)
            }

            val soundVolumeValue = CacheUtil.getSoundVolume()
            // Progress is set before the listener is attached, so loading the value does not write
            // it back. After that, every change is saved, whether or not the user made it.
            volumeSeekbar.progress = soundVolumeValue
            volumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    CacheUtil.setSoundVolume(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

            // Example: a stored value of 50 gives (50 / 10) - 1 = 4. Moving the bar back to 4
            // saves 50. Because of integer division, a stored 55 also shows as 4.
            val sensitivityValue = CacheUtil.getSoundSensitivity()

            // Seekbar progress p stands for a sensitivity of (p + 1) * 10
            sensitivitySeekbar.progress =
                ((sensitivityValue / 10) - 1L).toInt()
            sensitivitySeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    CacheUtil.setSoundSensitivity((progress + 1) * 10L)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    /**
     * indexOf returns -1 if the cached sound type is not among the options. onRestart calls this
     * again, which resubmits the list and replaces the listeners.
     */
    private fun initRecyclerView() {
        val items = SoundTypeEnum.getSoundTypeOptions()
        val index = items.indexOf(CacheUtil.getSoundType())
        mViewBind.rvSound.setupRecyclerView(
            layoutManger = GridLayoutManager(this, 5),
            bindAdapter = adapter,
            nestedScrollingEnabled = false
        )
        adapter.submitList(items)
        adapter.setSelectedPosition(index)
        adapter.setPickAction {
            requestPickAudio()
        }
        adapter.setClickListener { position, _ ->
            if (position == 4) {
                ActivityUtils.startActivity(SoundTypeActivity::class.java)
            } else {
                adapter.setSelectedPosition(position)
                // The icon comes from the cached sound type, which setSelectedPosition has just saved.
                mViewBind.imageSound.setImageResource(CacheUtil.getSoundType().iconRes)
            }
        }
    }

    /**
     * The branch is chosen from the old value, and the flag is flipped only afterward, so the
     * service call and the views always match the new state.
     */
    private fun toggleDetection() {
        with(mViewBind) {
            if (isDetecting) {
                PhoneFinderService.stop(this@FindPhoneActivity)
                tvClap.text = getString(R.string.tap_to_active)
                imageSound.isSelected = false
            } else {
                PhoneFinderService.startService(this@FindPhoneActivity)
                tvClap.text = getString(R.string.tap_to_inactive)
                imageSound.isSelected = true
            }
            isDetecting = !isDetecting
        }
    }

    private fun requestPickAudio() {
        val perm = Manifest.permission.READ_MEDIA_AUDIO

        PermissionHelper.requestOrRun(this, perm) {
            pickAudioLauncher.launch("audio/*")
        }
    }

    private fun onAudioPicked(uri: Uri?) {
        // Every pick is copied to the same custom/sound.mp3 path, so it overwrites the previous
        // custom sound. The result is then handed to the adapter to select the custom entry.
        val saved = FileUtil.copyUriToFile(
            context = this,
            uri = uri,
            outFile = FileUtil.getFilePath(this, "custom/sound.mp3")
        )
        adapter.selectCustomize(saved)
    }

    override fun onBackPressed() {
        // Shows the interstitial preloaded in initAd only if one is ready; otherwise the safe call
        // skips it. adUnitId is cleared before the activity finishes.
        IaaAdSdk.getReadyInterstitialAd(
            this, RemoteConfigHelper.getInterstitialAdConfigValue().findPhone
        )?.showInterstitial(this)
        AdMobInterstitialUtils.adUnitId = ""
        super.onBackPressed()
    }

    override fun onRestart() {
        super.onRestart()
        // Other screens, such as SoundTypeActivity, can change the cached sound type and volume,
        // so they are read again whenever the user comes back to this screen.
        initRecyclerView()
        val soundVolumeValue = CacheUtil.getSoundVolume()
        mViewBind.volumeSeekbar.progress = soundVolumeValue
        mViewBind.imageSound.setImageResource(CacheUtil.getSoundType().iconRes)
    }
}
