/*
 * Vibration modes with numeric type codes 0 to 2, and only Default starts with its default flag
 * set.
 */
package com.belritec.flashlight.tools.ui.enums

import androidx.annotation.StringRes
import com.belritec.flashlight.tools.R

enum class VibrationModeEnum(val type: Int, @StringRes val nameRes: Int, var default: Boolean) {
    Default(0, R.string.common_default, true),
    Heartbeat(1, R.string.heartbeat, false),
    Ticktock(2, R.string.ticktock, false)
}
