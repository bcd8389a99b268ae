/*
 * Parcelable settings: an on/off flag, off by default, and a time value defaulting to 23*3600 +
 * 50*60 = 85800.
 */
package com.solralin.analytics.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IaaAdPaidReportLimit(
    /**
     * 是否开启填报量控制
     */
    var switch: Boolean = false,
    /**
     * 时间
     */
    var time: Long = 23 * 60 * 60L + 50 * 60L,
): Parcelable
