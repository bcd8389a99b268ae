/*
 * Lists FlashingTypeEnum entries, each with an icon tinted by R.color.color_FF7E0C, a name and a
 * check mark. One row is tracked as chosen by its position, not by a flag on the enum.
 * setSelectedPosition redraws only the old and new rows, and getSelectedItem maps the stored
 * position back to an entry.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.databinding.ItemLanguageBinding
import com.belritec.flashlight.tools.ui.enums.FlashingTypeEnum

class FlashingTypeItemAdapter : BaseQuickAdapter<FlashingTypeEnum, FlashingTypeItemAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            parent,
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    // 用于维护当前选中的位置
    private var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: VH, position: Int, fte: FlashingTypeEnum?) {
        fte?.let {
            val binding = holder.binding

            binding.iconImage.setImageResource(it.iconRes)
            binding.iconImage.imageTintList = ColorStateList.valueOf(ColorUtils.getColor(R.color.color_FF7E0C))
            binding.languageName.text = context.getString(it.nameRes)

            // 设置选中状态的图标
            binding.checkedImage.setImageResource(
                if (selectedPosition == position) {
                    R.drawable.ic_choose1
                } else {
                    R.drawable.choose
                }
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    // 设置选中项
    fun setSelectedPosition(position: Int) {
        // selectedPosition starts at -1, so the first call passes -1 as the old row. For example,
        // moving from 1 to 3 refreshes rows 1 and 3 only.
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition) // 更新之前选中的项
        notifyItemChanged(selectedPosition) // 更新当前选中的项
    }

    // 获取当前选中的项
    fun getSelectedItem(): FlashingTypeEnum {
        // When getItem gives null for the stored position, such as the initial -1, the first entry
        // is returned instead. That fallback itself needs a non-empty list.
        return getItem(selectedPosition) ?: items[0]
    }
}
