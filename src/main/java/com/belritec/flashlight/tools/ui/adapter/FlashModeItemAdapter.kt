/*
 * Shows each LightModeEnum entry as a row with its name and a radio image. The chosen image is
 * drawn when the entry's default flag is true. The adapter holds no selection state of its own:
 * the owner of the list sets the flags and must trigger a rebind for the mark to move.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.databinding.ItemModeBinding
import com.belritec.flashlight.tools.ui.enums.LightModeEnum

class FlashModeItemAdapter : BaseQuickAdapter<LightModeEnum, FlashModeItemAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemModeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            parent,
            ItemModeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: LightModeEnum?) {
        item?.let { lme ->
            val binding = holder.binding
            binding.titleText.text = context.getString(lme.nameRes)
            binding.radioImage.setImageResource(if (lme.default) R.drawable.ic_choose1 else R.drawable.choose)
        }
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
