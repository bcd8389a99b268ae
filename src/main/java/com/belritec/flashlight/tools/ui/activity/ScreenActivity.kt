/*
 * Runs a full-screen colored light page: one slider picks a color from a fixed palette that fills
 * the background and tints the status and navigation bars, a second slider sets a blink speed, and
 * a button toggles the camera torch. CacheUtil stores the color index and the speed, and the page
 * reads them back when it opens, while the torch state lives in a companion-object flag shared by
 * every instance in the process. Tapping tvView hands a visibility-toggling task to the singleton
 * SpeedBasedCoroutineTimer, which repeats it on the main thread at a delay derived from the speed
 * until stop() runs.
 */
package com.belritec.flashlight.tools.ui.activity

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityScreenBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.helper.AdMobInterstitialUtils
import com.belritec.flashlight.tools.ui.helper.PermissionHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.FlashlightController
import com.gyf.immersionbar.ImmersionBar
import com.solralin.ad.core.IaaAdSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ScreenActivity : BaseActivity<BaseViewModel, ActivityScreenBinding>() {
    /**
     * Indexed directly by the color slider's progress (0 to 10); the raw resource IDs go to
     * ImmersionBar, while initClick resolves them to color ints for the background and the
     * gradient.
     */
    private val screenColors = intArrayOf(
        R.color.red,
        R.color.orange,
        R.color.yellow,
        R.color.green,
        R.color.cyan,
        R.color.blue,
        R.color.indigo,
        R.color.violet,
        R.color.pink,
        R.color.white,
        R.color.black,
    )

    /**
     * Obtained in initView before initClick wires the torch button; the click handler does nothing
     * while it is null.
     */
    private var flashlightController: FlashlightController? = null

    /**
     * Because the flag lives in the companion object, all ScreenActivity instances share it and it
     * outlives a closed page within the process, which is why updateFlashIcon reads it each time
     * the page is built; it is not written to storage.
     */
    companion object {
        // 使用伴生对象变量存储内存中的状态
        private var flashOn = false

        // 获取 flashOn 的方法
        fun getFlashOn(): Boolean {
            return flashOn
        }

        // 设置 flashOn 的方法
        fun setFlashOn(value: Boolean) {
            flashOn = value
        }
    }

    override fun providePageName(): String = "ScreenActivity"

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        CacheUtil.setPage(pageName, true)

        // Applies the saved color to the system bars when the page opens, so CacheUtil.getProgress
        // must return an index within 0 to 10.
        ImmersionBar.with(this, false).apply {
            statusBarColor(screenColors[CacheUtil.getProgress()])
            navigationBarColor(screenColors[CacheUtil.getProgress()])
            autoDarkModeEnable(true)
            init()
        }
        flashlightController = FlashlightController.getInstance(this)

        initNativeAd()
        initAppBar()
        initClick()

    }

    private fun initNativeAd() {
        // Preloaded here so that an interstitial for the same config value may be ready when
        // onBackPressed asks for one.
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().screenLight)

        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().screenLight)
    }

    private fun initAppBar() {
        val toolbar = mViewBind.layoutToolbar.toolbar
         // The navigation click goes through onBackPressed so its interstitial logic also runs for
         // the toolbar arrow; the menu callback returns true only for the how-to-use item.
         toolbar.setupToolbar(
                pageName,
                getString(R.string.screen_light),
                R.drawable.arrow_left,
                R.menu.menu_how_to_use,
                { onBackPressed() },
                { menuItem ->
                    if (menuItem.itemId == R.id.how_to_use) {
                        ActivityUtils.startActivity(HelpScreenLightActivity::class.java)
                        return@setupToolbar true
                    }
                    return@setupToolbar false

                })
        BarUtils.addMarginTopEqualStatusBarHeight(mViewBind.layoutToolbar.toolbar)
    }

    /**
     * True while bg is INVISIBLE during blinking; every stop path resets it to false and makes bg
     * VISIBLE again, so the next run's first tick hides it.
     */
    private var overlayHidden = false // 初始状态

    @SuppressLint("ClickableViewAccessibility")
    private fun initClick() {

        with(mViewBind) {
            val colors = screenColors.map { color ->
                ContextCompat.getColor(this@ScreenActivity, color)
            }.toIntArray()
            // 创建 GradientDrawable
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colors
            ).apply {
                cornerRadius = 20f
            }
            // 设置进度条的 Drawable
            seekbar.progressDrawable = gradientDrawable
            // Progress runs 0 to colors.size - 1, which is 0 to 10 with eleven colors, so it
            // indexes both screenColors and colors directly.
            seekbar.max = colors.size - 1
            // Set before the listener is attached, so no callback fires here; that is why the
            // background color is applied explicitly after the listener is set.
            seekbar.progress = CacheUtil.getProgress()
            // 监听进度条变化
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    // 更新状态栏、导航栏和背景颜色
                    ImmersionBar.with(this@ScreenActivity, false).apply {
                        statusBarColor(screenColors[progress])
                        navigationBarColor(screenColors[progress])
                        init()
                    }
                    bg.setBackgroundColor(colors[progress])
                    // Saving on every change keeps the stored index equal to what is on screen
                    // even if the page closes mid-drag.
                    CacheUtil.saveProgress(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
            bg.setBackgroundColor(colors[CacheUtil.getProgress()])
            // The slider is zero-based while the stored speed starts at 1: a stored speed of 5
            // shows as progress 4, and moving to progress 9 stores 10.
            seekSpeed.progress = CacheUtil.screenSpeed - 1
            seekSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // 当进度改变时调用
                    CacheUtil.screenSpeed=progress+1
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // 当开始跟踪触摸时调用
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // 当停止跟踪触摸时调用
                }
            })

            imageOpenClose.clickNoRepeatWithTrack(pageName) {
                PermissionHelper.checkCameraPermission(this@ScreenActivity) {
                    // The shared flag, not a query of the hardware, decides which way the toggle
                    // goes, so it has to change together with every torch call made here.
                    val isOn = getFlashOn()
                    // 获取闪光灯控制器
                    flashlightController?.let { controller ->
                        if (isOn) {
                            // 如果当前是开启状态，则关闭
                            setFlashOn(false)
                            controller.stopFlashing() // 使用 controller 关闭
                            imageOpenClose.setImageResource(R.drawable.flash_close)
                        } else {
                            // 如果当前是关闭状态，则开启
                            setFlashOn(true)
                            controller.setTorchOn(true) // 使用 controller 打开
                            imageOpenClose.setImageResource(R.drawable.flash_open)
                        }
                    }
                }
            }

            // 启动主线程定时任务
            tvView.clickNoRepeatWithTrack(pageName) {
                // 获取当前速度设置
                val speed = CacheUtil.screenSpeed // 假设速度范围 1 至 10

                // 配置任务并启动定时器
                SpeedBasedCoroutineTimer.configure(speed) {
                    // Each tick flips bg between VISIBLE and INVISIBLE, so one full blink takes
                    // two delays; at speed 10 that is 2 × 50 = 100 ms.
                    if (overlayHidden) {
                        // 显示遮罩
                        bg.visibility = View.VISIBLE
                        overlayHidden = false
                    } else {
                        // 隐藏遮罩
                        bg.visibility = View.INVISIBLE
                        overlayHidden = true
                    }
                }

                // Configure must come first: the loop reads task and speed on each pass. A second
                // tap cancels the running loop and restarts it with the current speed.
                SpeedBasedCoroutineTimer.start()

                // 隐藏 hint 的视图
                view.visibility = View.GONE
                constraint.visibility = View.GONE
            }

            // Stops blinking and restores the visible state but leaves constraint hidden; only
            // icArrowTop shows it again.
            content.setOnClickListener {
                // 停止定时任务
                SpeedBasedCoroutineTimer.stop()

                // 恢复原始状态
                bg.visibility = View.VISIBLE
                overlayHidden = false


                view.visibility = View.VISIBLE
            }

            icArrowBottom.clickNoRepeatWithTrack(pageName) {
                constraint.visibility = View.GONE
            }

            icArrowTop.clickNoRepeatWithTrack(pageName) {
                constraint.visibility = View.VISIBLE
                SpeedBasedCoroutineTimer.stop()

                // 恢复原始状态
                bg.visibility = View.VISIBLE
                overlayHidden = false


                view.visibility = View.VISIBLE

            }
            // Runs last so the icon matches a torch state left over from an earlier instance of
            // this page.
            updateFlashIcon()
        }

    }


    // 每次需要更新按钮状态时，可以调用这个方法
    private fun updateFlashIcon() {
        // 根据状态更新 UI
        if (flashOn) {
            mViewBind.imageOpenClose.setImageResource(R.drawable.flash_open)
        } else {
            mViewBind.imageOpenClose.setImageResource(R.drawable.flash_close)
        }
    }


    /**
     * Process-wide singleton: start cancels the previous job, so at most one loop it started is
     * running. configure may change the task and speed while it runs, taking effect on the next
     * pass.
     */
    object SpeedBasedCoroutineTimer {
        private var job: Job? = null
        private var task: (() -> Unit)? = null
        private var speedLevel: Int = 1

        /**
         * Linear map from speed 1 to 10 onto 300 to 50 ms with integer division: speed 1 gives
         * 300, speed 5 gives 300 - 4×250/9 = 300 - 111 = 189, and speed 10 gives 50.
         */
        private fun computeDelay(): Long {
            val minSpeed = 1
            val maxSpeed = 10
            val minDelay = 50L
            val maxDelay = 300L
            // 计算延迟：随着 speedLevel 增加，延迟减少
            return maxDelay - (speedLevel - minSpeed) * (maxDelay - minDelay) / (maxSpeed - minSpeed)
        }

        fun configure(speedLevel: Int, newTask: () -> Unit) {
            this.speedLevel = speedLevel
            this.task = newTask
        }

        fun start() {
            job?.cancel() // 防止重复启动
            // This scope is not tied to the activity's lifecycle: the loop runs until stop() (also
            // called when the screen is destroyed) or another start() cancels it.
            job = CoroutineScope(Dispatchers.Main).launch {
                // 循环在取消时由 delay 抛出的取消异常结束
                while (NonCancellable.isActive) {
                    // The task runs before the first delay, so the first toggle happens as soon as
                    // the loop starts.
                    task?.invoke() // 调用传入的任务
                    val delayMillis = computeDelay()
                    delay(delayMillis) // 执行延迟
                }
            }
        }

        fun stop() {
            // Cancelling ends the loop at its next delay; task and speed are kept, so a later
            // start repeats the last configuration.
            job?.cancel() // 取消任务
        }
    }


    override fun onDestroy() {
        // Stopped before super so the loop no longer toggles this page's views once it is
        // destroyed.
        SpeedBasedCoroutineTimer.stop()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When no ad is ready the call yields null, nothing is shown, and back navigation
        // proceeds.
        IaaAdSdk.getReadyInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().screenLight)?.showInterstitial(this)
        AdMobInterstitialUtils.adUnitId = ""
        super.onBackPressed()

    }

}
