/*
 * Shows LED color swatches, where each LedColorItem's isSelect flag chooses between its color's
 * selected and unselected icon. Selection is stored on the items rather than in the adapter.
 * Changing it therefore means updating isSelect and then notifying the adapter for the affected
 * rows.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.databinding.ItemLedColorBinding
import com.belritec.flashlight.tools.ui.bean.LedColorItem

class LedColorItemAdapter : BaseQuickAdapter<LedColorItem, LedColorItemAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemLedColorBinding = ItemLedColorBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: LedColorItem?) {
        /**
         * A null item leaves the holder showing its previous icon.
         */
        item?.let {
            val select = it.isSelect
            holder.binding.colorImage.setImageResource(
                if (select) item.ledColor.selectIconRes else item.ledColor.unselectIconRes
            )
        }
    }
}
