package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * time:ad revenue report limit
 */
@Parcelize
data class AdPaidReportLimit(
    var time: Long = 3600 * 24L - 60 * 10,
    var switch: Boolean = false
) : Parcelable
