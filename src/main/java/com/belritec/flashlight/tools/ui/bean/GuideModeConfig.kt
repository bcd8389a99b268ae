/*
 * Parcelable config made of a string id plus an optional, nullable Value.
 */
package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideModeConfig(
    val id:String="guide_mode_config_default",
    val value: Value?=null,
):Parcelable{
    /**
     * switch can be changed after construction and defaults to 2.
     */
    @Parcelize
    data class Value(
        var switch:Int=2,
    ):Parcelable
}
