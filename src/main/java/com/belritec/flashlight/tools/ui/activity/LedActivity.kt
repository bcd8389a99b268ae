/*
 * Edits the settings of a scrolling LED text banner and shows them live on the in-page view
 * ledText and its container rlLed. Each control writes its value to CacheUtil first. An update
 * method then reads that value back and applies it, so the cache is the one place the settings
 * live. restoreSettings replays the stored values on start. LedPreviewActivity reads the same keys
 * (led_text, led_speed, led_size, led_direction and the two colors) to show the banner full
 * screen. An interstitial is preloaded on entry and shown on back if one is ready.
 */
package com.belritec.flashlight.tools.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityLedBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.LedColorItemAdapter
import com.belritec.flashlight.tools.ui.enums.LedColorEnum
import com.belritec.flashlight.tools.ui.helper.AdMobInterstitialUtils
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.google.android.material.slider.Slider
import com.google.android.material.slider.setCustomThumbDrawable
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LedActivity : BaseActivity<BaseViewModel, ActivityLedBinding>() {
    private val textColorAdapter by lazy { LedColorItemAdapter() }
    private val backgroundColorAdapter by lazy { LedColorItemAdapter() }
    /**
     * Also persisted under led_direction. updateScrollDirection and updateDirectionButtons both
     * switch on it. A value other than 1 to 3 leaves the scroll state untouched and no button
     * highlighted.
     */
    private var scrollDirection = 1 // 1=左滚动, 2=居中, 3=右滚动

    override fun providePageName(): String = "LedActivity"

    override fun initView(savedInstanceState: Bundle?) {
        CacheUtil.setPage(pageName, true)

        loadLedAd()
        initAppBar()
        val binding = mViewBind
        restoreSettings()
        updateDirectionButtons()

        // Each direction button stores its value, then applies it to the preview and repaints the
        // three buttons. The cache write comes first, so a later restore or the full-screen page
        // sees the same choice.
        binding.ivLedLeft.clickNoRepeatWithTrack(pageName) {
            scrollDirection = 1
            CacheUtil.putInt("led_direction", 1)
            updateScrollDirection()
            updateDirectionButtons()
        }
        binding.tvLedCenter.clickNoRepeatWithTrack(pageName) {
            scrollDirection = 2
            CacheUtil.putInt("led_direction", 2)
            updateScrollDirection()
            updateDirectionButtons()
        }
        binding.ivLedRight.clickNoRepeatWithTrack(pageName) {
            scrollDirection = 3
            CacheUtil.putInt("led_direction", 3)
            updateScrollDirection()
            updateDirectionButtons()
        }
        // The full-screen page gets nothing through the Intent; it reads text and styles from
        // CacheUtil, which the text watcher below keeps current. An empty banner text only shows a
        // toast.
        binding.tvLedPreview.clickNoRepeatWithTrack(pageName) {
            val text = binding.ledText.text
            if (text.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_enter_text))
                return@clickNoRepeatWithTrack
            }
            startActivity(Intent(this, LedPreviewActivity::class.java))
        }

        // stepSize 25 makes size values land on multiples of 25, which are the keys updateTextSize
        // maps. These slider settings are applied only when the thumb drawable loads.
        ContextCompat.getDrawable(this, R.drawable.ic_led_slider_thumb)?.let { thumbDrawable ->
            mViewBind.sliderLedSpeed.setCustomThumbDrawable(thumbDrawable)
            mViewBind.sliderLedSpeed.valueFrom = 5f
            mViewBind.sliderLedSpeed.valueTo = 25f
            mViewBind.sliderLedSize.setCustomThumbDrawable(thumbDrawable)
            mViewBind.sliderLedSize.stepSize = 25f
        }

        mViewBind.rvLedBackground.setupRecyclerView(GridLayoutManager(this, 6), backgroundColorAdapter, false)
        backgroundColorAdapter.submitList(LedColorEnum.getColorItems())
        // The color is stored before the list is rebuilt from the enum and the background is
        // recolored from the cache, so the grid and the view both follow the saved choice.
        backgroundColorAdapter.setOnItemClickListener { _, _, position ->
            backgroundColorAdapter.getItem(position)?.let {
                CacheUtil.setColorBackground(it.ledColor)
                backgroundColorAdapter.submitList(LedColorEnum.getColorItems())
                updateBackgroundColor()
            }
        }
        mViewBind.rvLedText.setupRecyclerView(GridLayoutManager(this, 6), textColorAdapter, false)
        textColorAdapter.submitList(LedColorEnum.getFlashColorItems())
        // Same flow as the background grid, but for the text color and using the flash color item
        // list.
        textColorAdapter.setOnItemClickListener { _, _, position ->
            textColorAdapter.getItem(position)?.let {
                CacheUtil.setColorText(it.ledColor)
                textColorAdapter.submitList(LedColorEnum.getFlashColorItems())
                updateTextColor()
            }
        }

        mViewBind.sliderLedSpeed.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            // Saved only when the finger lifts, not on every drag step. updateScrollSpeed reads
            // the value back from the cache, so the put must come first. For example, a thumb
            // released at 12.7 stores 12.
            override fun onStopTrackingTouch(slider: Slider) {
                val speed = slider.value.toInt()
                CacheUtil.putInt("led_speed", speed)
                updateScrollSpeed()
            }
        })

        mViewBind.sliderLedSize.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            // Stored as the raw step value, such as 75, which updateTextSize turns into a font
            // size.
            override fun onStopTrackingTouch(slider: Slider) {
                val sizeProgress = slider.value.toInt()
                CacheUtil.putInt("led_size", sizeProgress)
                updateTextSize()
            }
        })

        mViewBind.etLed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit and stores the text so the full-screen page and the next launch
            // see it. The preview view is then asked to measure the new text again.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                CacheUtil.putString("led_text", text)
                mViewBind.ledText.text = text
                mViewBind.ledText.requestMeasure()
            }
        })

        updateDirectionButtons()
    }

    private fun loadLedAd() {
        IaaAdSdk.preloadInterstitialAd(this, RemoteConfigHelper.getInterstitialAdConfigValue().led)
    }


    private fun initAppBar() {
        mViewBind.toolbar.toolbar.setupToolbar(
            pageName,
            getString(R.string.led_banner),
            R.drawable.arrow_left,
            onImageClick = { onBackPressed() }
        )
    }

    /**
     * Maps the direction onto the preview view: 1 and 3 keep it scrolling left or right, and 2
     * pauses scrolling and asks for the text to be centered.
     */
    private fun updateScrollDirection() {
        when (scrollDirection) {
            1 -> {
                mViewBind.ledText.resumeScroll()
                mViewBind.ledText.setScrollingLeft(true)
            }

            2 -> {
                mViewBind.ledText.pauseScroll()
                mViewBind.ledText.requestCenter()
            }

            3 -> {
                mViewBind.ledText.resumeScroll()
                mViewBind.ledText.setScrollingLeft(false)
            }
        }
    }

    /**
     * Resets all three buttons to the unselected look, then marks only the one matching
     * scrollDirection. The center button shows selection through its background and white text
     * rather than an image.
     */
    private fun updateDirectionButtons() {
        mViewBind.ivLedLeft.setImageResource(R.drawable.ic_led_left_unselect)
        mViewBind.ivLedRight.setImageResource(R.drawable.ic_led_right_unselect)
        mViewBind.tvLedCenter.setBackgroundResource(R.drawable.ic_led_center_unselect)
        mViewBind.tvLedCenter.setTextColor(
            ColorUtils.getColor(R.color.color_B0B0B0)
        )
        when (scrollDirection) {
            1 -> mViewBind.ivLedLeft.setImageResource(R.drawable.ic_led_left_select)
            2 -> {
                mViewBind.tvLedCenter.setBackgroundResource(R.drawable.ic_led_center_select)
                mViewBind.tvLedCenter.setTextColor(
                    ColorUtils.getColor(R.color.white)
                )
            }

            3 -> mViewBind.ivLedRight.setImageResource(R.drawable.ic_led_right_select)
        }
    }

    /**
     * Colors, speed and size are applied from the cache before the text and slider positions are
     * restored. Defaults here match the update methods (15 for speed, 50 for size, 1 for
     * direction), so an empty cache gives a consistent start.
     */
    private fun restoreSettings() {
        updateTextColor()
        updateBackgroundColor()
        updateScrollSpeed()
        updateTextSize()
        val savedText = CacheUtil.getString("led_text", getString(R.string.led_banner))
        mViewBind.etLed.setText(savedText)
        mViewBind.ledText.text = savedText

        val savedSpeed = CacheUtil.getInt("led_speed", 15)
        mViewBind.sliderLedSpeed.value = savedSpeed.toFloat()
        val savedSize = CacheUtil.getInt("led_size", 50)
        mViewBind.sliderLedSize.value = savedSize.toFloat()
        scrollDirection = CacheUtil.getInt("led_direction", 1)
        // In centered mode a relayout and redraw are queued 100 ms later, so the centered position
        // is worked out again once the view has been laid out.
        if (scrollDirection == 2) {
            mViewBind.ledText.postDelayed({
                mViewBind.ledText.requestLayout()
                mViewBind.ledText.invalidate()
            }, 100)
        }
        updateScrollDirection()
    }

    private fun updateBackgroundColor() {
        val ledColor = CacheUtil.getColorBackground()
        mViewBind.rlLed.setBackgroundColor(
            ContextCompat.getColor(
                this@LedActivity,
                ledColor.colorRes
            )
        )
    }

    /**
     * Passes the stored speed, default 15, straight to the view with no conversion.
     */
    private fun updateScrollSpeed() {
        val speedProgress = CacheUtil.getInt("led_speed", 15)
        mViewBind.ledText.setScrollSpeed(speedProgress)
    }

    private fun updateTextColor() {
        val ledColor = CacheUtil.getColorText()
        mViewBind.ledText.setTextColor(
            ContextCompat.getColor(
                this@LedActivity,
                ledColor.colorRes
            )
        )
    }

    /**
     * Maps the size step to a font size: 0 gives 16, 25 gives 24, 50 (the default) gives 32, 75
     * gives 48, and anything else, such as 100, gives 64.
     */
    private fun updateTextSize() {
        val sizeProgress = CacheUtil.getInt("led_size", 50)
        val textSize = when (sizeProgress) {
            0 -> 16f
            25 -> 24f
            50 -> 32f
            75 -> 48f
            else -> 64f
        }
        mViewBind.ledText.setTextSize(textSize)
        // In either mode a relayout and redraw are queued 100 ms later, so the view picks up the
        // new size.
        if (scrollDirection == 2) {
            mViewBind.ledText.postDelayed({
                mViewBind.ledText.requestLayout()
                mViewBind.ledText.invalidate()
            }, 100)
        } else {
            mViewBind.ledText.postDelayed({
                mViewBind.ledText.requestLayout()
                mViewBind.ledText.invalidate()
            }, 100)
        }
    }

    /**
     * Shows the preloaded interstitial for the led slot only if one is ready; the null-safe call
     * skips it otherwise. The activity closes either way.
     */
    override fun onBackPressed() {
        IaaAdSdk.getReadyInterstitialAd(
            this, RemoteConfigHelper.getInterstitialAdConfigValue().led
        )?.showInterstitial(this)
        AdMobInterstitialUtils.adUnitId = ""
        super.onBackPressed()
    }
}
