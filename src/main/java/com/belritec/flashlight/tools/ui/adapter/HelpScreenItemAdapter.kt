/*
 * Lists HelpScreenEnum entries as plain title and content rows, each text looked up from the
 * enum's string resources through the adapter's context. There is no selection or ad state.
 * onCreateViewHolder inflates a fresh ItemHelpScreenBinding into each VH, and onBindViewHolder
 * only sets the two texts.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.databinding.ItemHelpScreenBinding
import com.belritec.flashlight.tools.ui.enums.HelpScreenEnum

class HelpScreenItemAdapter: BaseQuickAdapter<HelpScreenEnum, HelpScreenItemAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemHelpScreenBinding = ItemHelpScreenBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: HelpScreenEnum?
    ) {
        /**
         * A null item leaves the recycled views showing their previous texts.
         */
        item?.let {
            holder.binding.titleText.text = context.getString(it.titleRes)
            holder.binding.contentText.text = context.getString(it.contentRes)
        }
    }
}
