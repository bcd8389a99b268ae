/*
 * Binds onboarding banner pages from GuidePageEnum values, each page showing only the enum's image
 * and localized title, with no ad slot. The banner asks getLayoutId for item_guide, passes the
 * inflated view to createViewHolder, then calls onBind for each page.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.databinding.ItemGuideBinding
import com.belritec.flashlight.tools.ui.enums.GuidePageEnum
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class GuideAdapter(private val context: Context) : BaseBannerAdapter<GuidePageEnum>() {
    class ViewBindingViewHolder(
        val binding: ItemGuideBinding
    ) : BaseViewHolder<GuidePageEnum>(binding.root)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_guide
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View, viewType: Int
    ): BaseViewHolder<GuidePageEnum> {
        return ViewBindingViewHolder(ItemGuideBinding.bind(itemView))
    }

    override fun onBind(
        holder: BaseViewHolder<GuidePageEnum>, data: GuidePageEnum, position: Int,
        pageSize: Int
    ) {
        // A holder of any other type is left unbound.
        if (holder is ViewBindingViewHolder) {
            holder.binding.imageIcon.setImageResource(data.imageRes)
            holder.binding.tvTitle.text = context.getString(data.titleRes)
        }
    }
}
