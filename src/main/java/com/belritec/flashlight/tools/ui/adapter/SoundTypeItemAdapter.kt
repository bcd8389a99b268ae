package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.databinding.ItemSoundBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.getAdapterItemTag
import com.belritec.flashlight.tools.ui.enums.SoundTypeEnum

/**
 * Shows sound choices with one highlighted row. Click tracking gets activityTag plus a per-row tag
 * built from the position.
 */
class SoundTypeItemAdapter(private val activityTag: String) :
    BaseQuickAdapter<SoundTypeEnum, SoundTypeItemAdapter.VH>() {

    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1

    private var pickAction: () -> Unit = {}

    private var clickListener: (Int, Boolean) -> Unit = { _, _ -> }

    private var customizeIndex = -1

    class VH(parent: ViewGroup,val binding: ItemSoundBinding = ItemSoundBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: VH, position: Int, item: SoundTypeEnum?) {
        item?.let {
            holder.binding.imageSound.setImageResource(it.iconRes)
            holder.binding.titleText.text = context.getString(it.nameRes)

            // A row shows as selected only while its position equals selectedPosition, so rows
            // must be rebound whenever that changes.
            holder.binding.imageSound.isSelected = selectedPosition == position

            holder.binding.imageSound.clickNoRepeatWithTrack(activityTag = activityTag, itemTag = getAdapterItemTag(position = position)) {
                // The custom entry opens the picker; any other entry reports its position
                if (item == SoundTypeEnum.Customize){
                    pickAction()
                } else {
                    clickListener(position,false)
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

    /**
     * Passing false does nothing. Passing true selects the Customize entry and reports it with the
     * flag set, which row taps never do, so listeners can tell the two apart.
     */
    fun selectCustomize(select: Boolean){
        if (select){
            customizeIndex = itemIndexOfFirst(SoundTypeEnum.Customize)
            setSelectedPosition(customizeIndex)
            clickListener(customizeIndex,select)
        }
    }

    /**
     * Rebinds both the old and the new row so the highlight moves. On the first call, previous is
     * -1.
     */
    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
    }

    fun getSelectedSound(): SoundTypeEnum {
        // Falls back to the first item when getItem returns null.
        return getItem(selectedPosition) ?: items[0]
    }

    fun setClickListener(clickListener: (Int, Boolean) -> Unit) {
        this.clickListener = clickListener
    }

    fun setPickAction(inputAction: () -> Unit){
        this.pickAction = inputAction
    }
}
