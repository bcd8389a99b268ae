/*
 * Shows a language picker where each LanguageEnum row has an icon, a localized name and a check
 * image, with one row marked by selectedIndex. setSelectedIndex moves the mark and asks the list
 * to rebind the old and new rows. onBindViewHolder then picks ic_choose1 for the marked row and
 * choose for the rest, and selectedItem reads the current choice.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.databinding.ItemLanguageBinding
import com.belritec.flashlight.tools.ui.enums.LanguageEnum

class LanguageItemAdapter : BaseQuickAdapter<LanguageEnum, LanguageItemAdapter.VH>() {
    /**
     * -1 means no row is marked, so every row shows choose until setSelectedIndex is called.
     */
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
        val binding: ItemLanguageBinding = ItemLanguageBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: LanguageItemAdapter.VH,
        position: Int,
        item: LanguageEnum?
    ) {
        item?.let {
            holder.binding.iconImage.setImageResource(it.iconRes)
            holder.binding.languageName.text = context.getString(it.nameRes)
            holder.binding.checkedImage.setImageResource(
                if (selectedIndex == position) R.drawable.ic_choose1 else R.drawable.choose
            )
        }
    }

    fun setSelectedIndex(index: Int) {
        // Both rows are refreshed: moving from 2 to 5 rebinds row 2 to clear its check and row 5
        // to show it.
        val oldIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }

    // Falls back to the first language when nothing is selected
    val selectedItem: LanguageEnum
        get() {
            return getItem(selectedIndex) ?: items[0]
        }
}
