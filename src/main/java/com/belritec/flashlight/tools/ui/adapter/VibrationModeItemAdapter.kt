/*
 * Lists vibration modes as rows with a title and a radio image. The radio image is filled only for
 * modes whose default flag is true, so the mark comes from the enum rather than from any selection
 * the adapter tracks. No click handling is attached here.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.databinding.ItemModeBinding
import com.belritec.flashlight.tools.ui.enums.VibrationModeEnum

class VibrationModeItemAdapter :
    BaseQuickAdapter<VibrationModeEnum, VibrationModeItemAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: VibrationModeEnum?) {
        item?.let {
            holder.binding.titleText.text = context.getString(it.nameRes)

            // Picks ic_choose1 for the default mode and choose for every other mode.
            holder.binding.radioImage.setImageResource(
                if (it.default){
                    R.drawable.ic_choose1
                } else {
                    R.drawable.choose
                }
            )

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup,val binding: ItemModeBinding = ItemModeBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

}
