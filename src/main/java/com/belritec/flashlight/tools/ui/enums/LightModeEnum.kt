/*
 * Light modes with numeric type codes 1 to 3, and only Default starts with its default flag set.
 */
package com.belritec.flashlight.tools.ui.enums

import androidx.annotation.StringRes
import com.belritec.flashlight.tools.R

enum class LightModeEnum(val type: Int, @StringRes val nameRes: Int, var default: Boolean) {

    Default(1, R.string.common_default, true),
    SOS(2, R.string.sos, false),
    Disco(3, R.string.disco, false)
}
