/*
 * Fills a numbered help list in which each HelpEnum row shows a step number, a localized title and
 * an image. Only the row at position 1 shows an ad container, and its native ad comes from the
 * helpFindPhone config. adShown is shared across binds, so initNativeAd runs on the first bind of
 * position 1 only. Later binds, including rebinding that position into a recycled holder, only
 * toggle the container's visibility.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.databinding.ItemHelpBinding
import com.belritec.flashlight.tools.ui.activity.HelpPhoneActivity
import com.belritec.flashlight.tools.ui.enums.HelpEnum
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper

class HelpItemAdapter(
    private val activity: HelpPhoneActivity
) : BaseQuickAdapter<HelpEnum, HelpItemAdapter.VH>() {
    // The native ad is loaded only once
    private var adShown = false
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemHelpBinding = ItemHelpBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: HelpEnum?
    ) {
        item?.let {
            // Positions are 0-based, so the first row shows 1 and the ad row at position 1 shows
            // 2.
            holder.binding.numberText.text = "${position + 1}"
            holder.binding.contentText.text = context.getString(it.titleRes)
            holder.binding.iconImage.setImageResource(it.imageRes)
            if (position == 1) {
                holder.binding.adContainer.visibility = View.VISIBLE
                if (!adShown) {
                    activity.initNativeAd(
                        holder.binding.nativeAdView,
                        RemoteConfigHelper.getNativeAdConfigValue().helpFindPhone
                    )
                    adShown = true
                }
            } else {
                // Every other row hides the container explicitly, because a recycled holder may
                // have shown it while bound at position 1.
                holder.binding.adContainer.visibility = View.GONE
            }
        }
    }
}
