/*
 * Defines the skins, each with a background color, a border color, an unselected border color, a
 * lock flag and a selected icon. It turns them into selectable list items by comparing each one
 * with the skin held in CacheUtil.
 */
package com.belritec.flashlight.tools.ui.enums

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.bean.SkinItem
import com.belritec.flashlight.tools.utils.CacheUtil
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SkinEnum(@ColorRes val colorBackgroundRes: Int, @ColorRes val colorBorderRes: Int, @ColorRes val unselectBorderRes: Int, val isLock: Boolean,
    val selectIconRes: Int) : Parcelable {

    /**
     * Orange is the only skin whose isLock flag is false.
     */
    Orange(R.color.color_FFE6CC, R.color.orange, R.color.color_CCCCCC, false, R.drawable.ic_skin_select_orange),
    Green(R.color.color_CFFFD1, R.color.color_52D017, R.color.color_B7C5B7, true, R.drawable.ic_skin_select_green),
    Blue(R.color.color_D6F0FF, R.color.color_4684FD, R.color.color_A6AFC0, true, R.drawable.ic_skin_select_blue),
    DeepGreen(R.color.color_C6FFEA, R.color.color_1EC3A6, R.color.color_A8BDBA, true, R.drawable.ic_skin_select_deepgreen),
    Purple(R.color.color_EAE4FF, R.color.color_896AFF, R.color.color_C3BFD5, true, R.drawable.ic_skin_select_purple),
    Pink(R.color.color_FFE9E9, R.color.color_FF6969, R.color.color_DBCACA, true, R.drawable.ic_skin_select_pink);

    companion object {

        /**
         * Returns one SkinItem per skin in declaration order, and only the entry equal to the
         * cached skin is flagged as selected.
         */
        fun getSkinItems(): List<SkinItem> {
            val currentSelectSkin = CacheUtil.skin
            return values().toList().map {
                SkinItem(it, it == currentSelectSkin)
            }
        }
    }
}
