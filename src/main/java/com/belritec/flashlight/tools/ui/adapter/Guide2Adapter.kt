/*
 * Binds the onboarding banner pages, each showing a GuidePageEnum's image and title, and for
 * positions 0 to 3 also drives a native ad slot from the guide1 to guide4 config entries. The
 * banner calls getLayoutId for item_guide2, wraps the inflated view in createViewHolder, then
 * calls onBind for each page. Four flags shared across all binds make initNativeAd run at most
 * once per position for the adapter's lifetime, while the slot's visibility is set again on every
 * bind.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.databinding.ItemGuide2Binding
import com.belritec.flashlight.tools.ui.activity.Guide2Activity
import com.belritec.flashlight.tools.ui.enums.GuidePageEnum
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class Guide2Adapter(private val activity: Guide2Activity) : BaseBannerAdapter<GuidePageEnum>() {
    /**
     * Keeps the ItemGuide2Binding so onBind can reach its views directly.
     */
    class ViewBindingViewHolder(
        val binding: ItemGuide2Binding
    ) : BaseViewHolder<GuidePageEnum>(binding.root)

    // Each page's native ad is loaded only once
    private var adShownGuide1 = false

    private var adShownGuide2 = false

    private var adShownGuide3 = false

    private var adShownGuide4 = false

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_guide2
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View, viewType: Int
    ): BaseViewHolder<GuidePageEnum> {
        // bind attaches to the view the banner already inflated rather than inflating a second
        // copy.
        return ViewBindingViewHolder(ItemGuide2Binding.bind(itemView))
    }

    override fun onBind(
        holder: BaseViewHolder<GuidePageEnum>, data: GuidePageEnum, position: Int,
        pageSize: Int
    ) {
        if (holder is ViewBindingViewHolder) {
            holder.binding.imageIcon.setImageResource(data.imageRes)
            holder.binding.tvTitle.text = activity.getString(data.titleRes)
            // Positions above 3 get only the image and title; their ad container keeps whatever
            // visibility the layout or an earlier bind left.
            when (position) {
                0 -> {
                    RemoteConfigHelper.getNativeAdConfigValue().guide1.let {
                        // initNativeAd below gets the whole config entry and runs whether or not
                        // show is true; show only decides whether the slot is visible.
                        holder.binding.adContainer.visibility =
                            if (it.show) View.VISIBLE else View.GONE
                        if (!adShownGuide1) {
                            activity.initNativeAd(holder.binding.nativeAdView, it)
                            // Set right after the call, so a position is never asked to load
                            // again, even on a later rebind.
                            adShownGuide1 = true
                        }
                    }
                }

                1 -> {
                    RemoteConfigHelper.getNativeAdConfigValue().guide2.let {
                        holder.binding.adContainer.visibility =
                            if (it.show) View.VISIBLE else View.GONE
                        if (!adShownGuide2) {
                            activity.initNativeAd(holder.binding.nativeAdView, it)
                            adShownGuide2 = true
                        }
                    }
                }

                2 -> {
                    RemoteConfigHelper.getNativeAdConfigValue().guide3.let {
                        holder.binding.adContainer.visibility =
                            if (it.show) View.VISIBLE else View.GONE
                        if (!adShownGuide3) {
                            activity.initNativeAd(holder.binding.nativeAdView, it)
                            adShownGuide3 = true
                        }
                    }
                }

                3 -> {
                    RemoteConfigHelper.getNativeAdConfigValue().guide4.let {
                        holder.binding.adContainer.visibility =
                            if (it.show) View.VISIBLE else View.GONE
                        if (!adShownGuide4) {
                            activity.initNativeAd(holder.binding.nativeAdView, it)
                            adShownGuide4 = true
                        }
                    }
                }
            }
        }
    }
}
