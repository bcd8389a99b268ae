package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.databinding.ItemHelpGuideBinding
import com.belritec.flashlight.tools.ui.activity.HelpGuideActivity
import com.belritec.flashlight.tools.ui.enums.HelpGuideEnum
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper

/**
 * Help list for flash alerts; the row at position 1 also hosts the native ad from the
 * helpBelriTec config.
 */
class HelpGuideItemAdapter(
    private val activity: HelpGuideActivity
) : BaseQuickAdapter<HelpGuideEnum, HelpGuideItemAdapter.VH>() {
    // The holder the native ad was loaded into; a row 1 bound into another holder loads it there
    private var adHolder: VH? = null
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemHelpGuideBinding = ItemHelpGuideBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: HelpGuideEnum?
    ) {
        item?.let {
            holder.binding.contentText.text = context.getString(it.titleRes)
            holder.binding.subcontentText.text = context.getString(it.contentRes)
            holder.binding.iconImage.setImageResource(if (it.expanded) R.drawable.ic_top else R.drawable.ic_bottom)
            // The arrow icon and the subcontent share expanded, so an open row shows ic_top and
            // its text.
            holder.binding.subcontentText.visibility =  if (it.expanded) View.VISIBLE else View.GONE
            // Only position 1 carries the ad; moving it means changing this index and the else
            // branch together.
            if (position == 1) {
                holder.binding.adContainer.visibility = View.VISIBLE
                if (adHolder !== holder) {
                    activity.initNativeAd(
                        holder.binding.nativeAdView,
                        RemoteConfigHelper.getNativeAdConfigValue().helpBelriTec
                    )
                    adHolder = holder
                }
            } else {
                // Reset on every other bind so a recycled holder that once held the ad does not
                // show it again.
                holder.binding.adContainer.visibility = View.GONE
            }
        }
    }
}
