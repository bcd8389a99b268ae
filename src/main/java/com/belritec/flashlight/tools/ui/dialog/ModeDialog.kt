/*
 * Lets the user pick one of three light modes and saves the choice. The mode field holds the
 * current selection, and the chosen row is shown by swapping right-hand drawables. onCreate binds
 * the view, loads the native ad, restores the cached mode and wires the rows and OK. OK saves the
 * mode through CacheUtil, dismisses and calls the listener; for music, these steps wait for the
 * audio-permission callback.
 */
package com.belritec.flashlight.tools.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseAdCenterPopup
import com.belritec.flashlight.tools.databinding.XpopModeBinding
import com.belritec.flashlight.tools.ext.setOnSingleClickListener
import com.belritec.flashlight.tools.ui.helper.PermissionHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil

class ModeDialog(context: Context, var onDismissListener: () -> Unit = {}) : BaseAdCenterPopup(context) {
    private var tag = "ModeDialog"

    // 1 = SOS, 2 = torch, 3 = music
    private var mode = 1

    private lateinit var binding: XpopModeBinding

    private fun setupNativeAd() {
        val config = RemoteConfigHelper.getNativeAdConfigValue()
        initNativeAd(binding.nativeAdView, config.modeDialog)
    }

    override fun getImplLayoutId(): Int = R.layout.xpop_mode

    // Sets the left icon and the right selection mark at their intrinsic sizes and clears the top
    // and bottom drawables.
    private fun setDrawables(view: AppCompatTextView, left: Int, right: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, left), null, ContextCompat.getDrawable(context, right), null)
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopModeBinding.bind(popupImplView)
        setupNativeAd()
        // If the cached value is outside 1 to 3, setMode changes nothing, so mode stays 1 and no
        // drawables are set.
        setMode(CacheUtil.mode)
        binding.tvSos.setOnClickListener { setMode(1) }
        binding.tvTorch.setOnClickListener { setMode(2) }
        binding.tvMusic.setOnClickListener { setMode(3) }
        binding.tvOk.setOnSingleClickListener(tag) {
            // For music, saving, dismiss() and the listener run only inside the permission callback.
            // Until it runs, the previous mode stays saved.
            if (mode == 3) {
                PermissionHelper.checkAudioPermission(context) {
                    CacheUtil.saveMode(mode)
                    dismiss()
                    onDismissListener()
                }
            } else {
                CacheUtil.saveMode(mode)
                dismiss()
                onDismissListener()
            }
        }
    }

    // Marks one row with choose1 and the others with choose. For m = 2, mode becomes 2, sos gets
    // choose and torch gets choose1, then the when falls through to the last line and music gets
    // choose.
    private fun setMode(m: Int) {
        when(m) {
            1 -> {
                mode = 1
                setDrawables(binding.tvSos, R.drawable.sos, R.drawable.choose1)
                setDrawables(binding.tvTorch, R.drawable.torch, R.drawable.choose)
            }
            2 -> {
                mode = 2
                setDrawables(binding.tvSos, R.drawable.sos, R.drawable.choose)
                setDrawables(binding.tvTorch, R.drawable.torch, R.drawable.choose1)
            }
            3 -> {
                mode = 3
                setDrawables(binding.tvSos, R.drawable.sos, R.drawable.choose)
                setDrawables(binding.tvTorch, R.drawable.torch, R.drawable.choose)
                setDrawables(binding.tvMusic, R.drawable.music, R.drawable.choose1)
                // Returning here keeps the last line from replacing music's choose1 with choose.
                return
            }
            else -> return
        }
        setDrawables(binding.tvMusic, R.drawable.music, R.drawable.choose)
    }
}
