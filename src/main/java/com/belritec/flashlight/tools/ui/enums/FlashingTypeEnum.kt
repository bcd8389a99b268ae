/*
 * Pairs each flashing mode with an icon, a name resource and a numeric type code; Parcelize lets a
 * mode be passed as a Parcelable.
 */
package com.belritec.flashlight.tools.ui.enums

import android.os.Parcelable
import com.belritec.flashlight.tools.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FlashingTypeEnum(
    val iconRes: Int,
    val nameRes: Int,
    val type: Int,
) : Parcelable {
    /**
     * Type codes are 1 and 2, one per mode.
     */
    Continuous(R.drawable.ic_continuous, R.string.continuous, 1),
    Rhythm(R.drawable.ic_rhythm, R.string.rhythm, 2),
}
