/*
 * Works like the plain sound-type adapter but for a different item layout, and it also stores the
 * chosen sound. Each row shows only an icon, whose selected state marks the current row. A tap on
 * Customize runs the pick action, and a tap on any other row reports its position and false to the
 * click listener. Every call to setSelectedPosition, including the one made by selectCustomize,
 * writes the resolved sound to CacheUtil.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.databinding.ItemClapSoundBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.getAdapterItemTag
import com.belritec.flashlight.tools.ui.enums.SoundTypeEnum
import com.belritec.flashlight.tools.utils.CacheUtil

class SoundTypeItemMoreAdapter(private val activityTag: String) :
    BaseQuickAdapter<SoundTypeEnum, SoundTypeItemMoreAdapter.VH>() {

    /**
     * Adapter position of the highlighted row, where -1 means none. It is read by getSelectedSound
     * and by binding.
     */
    private var selectedPosition = -1

    private var pickAction: () -> Unit = {}

    private var clickListener: (Int, Boolean) -> Unit = { _, _ -> }

    private var customizeIndex = -1

    /**
     * Falls back to the first item whenever getItem returns null for the stored position.
     */
    private fun getSelectedSound(): SoundTypeEnum {
        return getItem(selectedPosition) ?: items[0]
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemClapSoundBinding = ItemClapSoundBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: SoundTypeEnum?) {
        item?.let {
            holder.binding.imageSound.setImageResource(it.iconRes)

            // Must be set on each bind, because reused rows would otherwise keep a stale
            // highlight.
            holder.binding.imageSound.isSelected = selectedPosition == position

            holder.binding.imageSound.clickNoRepeatWithTrack(activityTag, getAdapterItemTag(position = position)) {
                // The custom entry opens the picker; any other entry reports its position
                if (item == SoundTypeEnum.Customize) {
                    pickAction()
                } else {
                    clickListener(position, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    fun selectCustomize(select: Boolean) {
        if (select) {
            customizeIndex = itemIndexOfFirst(SoundTypeEnum.Customize)
            setSelectedPosition(customizeIndex)
            // Called after the selection changes and the sound is saved, with true so the listener
            // can tell it apart from a tap.
            clickListener(customizeIndex, select)
        }
    }

    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        // The field has to change before getSelectedSound runs below, or the old sound would be
        // saved.
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
        // Saves the sound at the new position. For example, setSelectedPosition(3) stores
        // items[3].
        getSelectedSound().let {
            CacheUtil.instance.setSoundType(it)
        }
    }

    fun setClickListener(clickListener: (Int, Boolean) -> Unit) {
        this.clickListener = clickListener
    }

    fun setPickAction(inputAction: () -> Unit) {
        this.pickAction = inputAction
    }
}
