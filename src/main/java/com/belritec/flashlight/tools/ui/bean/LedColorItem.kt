/*
 * Pairs an LED color enum value with a mutable selection flag.
 */
package com.belritec.flashlight.tools.ui.bean

import com.belritec.flashlight.tools.ui.enums.LedColorEnum

class LedColorItem(var ledColor: LedColorEnum, var isSelect: Boolean = false)
