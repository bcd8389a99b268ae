/*
 * Lists skin choices two to a row, each cell colored from its SkinEnum's background and border
 * resources, with a lock badge and a select mark. selectSkin is the entry point: it loads the full
 * list from SkinEnum.getSkinItems, stores the badge flag and the index of the given skin, then
 * rebinds every cell. onBindViewHolder reads those two fields for each cell.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.databinding.ItemSkinBinding
import com.belritec.flashlight.tools.ui.bean.SkinItem
import com.belritec.flashlight.tools.ui.enums.SkinEnum

class SkinItemAdapter : BaseQuickAdapter<SkinItem, SkinItemAdapter.VH>() {
    /**
     * When false, locked skins show no lock badge.
     */
    private var showBadge = true
    private var selectedIndex = -1
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemSkinBinding = ItemSkinBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: SkinItemAdapter.VH,
        position: Int,
        item: SkinItem?
    ) {
        item?.let {
            // Two items per row
            val width = (context.resources.displayMetrics.widthPixels - ConvertUtils.dp2px(52f)) / 2
            holder.binding.skinItemLayout.layoutParams.width = width
            holder.binding.skinItemLayout.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, it.skin.colorBackgroundRes))
                .setStrokeColor(ContextCompat.getColor(context, it.skin.colorBorderRes)).intoBackground()
            holder.binding.skinSelectImage.setImageResource(item.skin.selectIconRes)
            if (item.skin.isLock && showBadge) {
                holder.binding.skinLockLayout.visibility = View.VISIBLE
            } else {
                holder.binding.skinLockLayout.visibility = View.GONE
            }
            holder.binding.skinSelectImage.visibility =
                if (selectedIndex == position) View.VISIBLE else View.GONE
        }
    }

    fun selectSkin(showBadge: Boolean, skin: SkinEnum?) {
        this.showBadge = showBadge
        submitList(SkinEnum.getSkinItems())
        // indexOfFirst gives -1 when skin is null or not in the list, so no cell shows the select
        // image.
        this.selectedIndex = items.indexOfFirst { it.skin == skin }
        notifyDataSetChanged()
    }
}
