/*
 * Lists the LED color choices, each pairing a color resource with an unselected and a selected
 * icon, and builds UI item lists from them. The two companion builders differ only in which cached
 * choice marks the selected item: the background color or the text color.
 */
package com.belritec.flashlight.tools.ui.enums

import android.os.Parcelable
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.bean.LedColorItem
import com.belritec.flashlight.tools.utils.CacheUtil
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LedColorEnum(val colorRes: Int, private var isSelect: Boolean, val unselectIconRes: Int, val selectIconRes: Int) : Parcelable {

    White(R.color.white, false, R.drawable.ic_led_color_white_unselect, R.drawable.ic_led_color_white_select),
    Black(R.color.black, false, R.drawable.ic_led_color_black_unselect, R.drawable.ic_led_color_black_select),
    Red(R.color.red, false, R.drawable.ic_led_color_red_unselect, R.drawable.ic_led_color_red_select),
    Orange(R.color.orange, false, R.drawable.ic_led_color_orange_unselect, R.drawable.ic_led_color_orange_select),
    Green(R.color.green, false, R.drawable.ic_led_color_green_unselect, R.drawable.ic_led_color_green_select),
    Blue(R.color.blue, false, R.drawable.ic_led_color_blue_unselect, R.drawable.ic_led_color_blue_select);

    companion object {

        /**
         * The entry equal to the cached background color is marked as selected, and the list keeps
         * declaration order, so White comes first. If the cached value matches no constant, no
         * item is selected.
         */
        fun getColorItems(): List<LedColorItem> {
            val currentSelectColor = CacheUtil.getColorBackground()
            return values().toList().map {
                LedColorItem(it, it == currentSelectColor)
            }
        }

        fun getFlashColorItems(): List<LedColorItem> {
            val currentSelectColor = CacheUtil.getColorText()
            return values().toList().map {
                LedColorItem(it, it == currentSelectColor)
            }
        }
    }
}
