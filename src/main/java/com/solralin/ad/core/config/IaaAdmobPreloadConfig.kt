/*
 * Parcelable table mapping a tag to a list of preload entries, each an ad unit id, a count and an
 * ad type.
 */
package com.solralin.ad.core.config

import android.os.Parcelable
import com.solralin.base.enum_.IaaAdType
import kotlinx.parcelize.Parcelize

@Parcelize
data class IaaAdmobPreloadConfig(

    val id: String = "admob_preload_config_default",

    val value: HashMap<String, List<Item>> = HashMap(),

    ) : Parcelable {

    @Parcelize
    data class Item(

        val adUnitId: String = "",

        val count: Int = 0,

        val type: IaaAdType? = IaaAdType.IDLE,

        ) : Parcelable


    /**
     * An unknown tag yields an empty list rather than null.
     */
    fun getItem(tag: String): List<Item> {
        return value[tag] ?: emptyList()
    }

}
