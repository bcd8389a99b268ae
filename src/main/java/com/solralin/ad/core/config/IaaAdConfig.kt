/*
 * Parcelable ad placement settings: ad unit id lists, a location tag, show and interval flags, and
 * serializable extras.
 */
package com.solralin.ad.core.config

import android.os.Parcelable
import java.io.Serializable

interface IaaAdConfig : Parcelable {
    val adUnitIds: List<String>
    val highestAdUnitIds: List<String>
    val location: String
    val show: Boolean
    val ignoreInterval: Boolean
    val ignoreIntervalIndexes: List<Int>
    val extras: Map<String, Serializable>?
}
