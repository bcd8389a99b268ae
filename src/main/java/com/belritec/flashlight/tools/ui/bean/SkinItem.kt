/*
 * Pairs a skin enum value with a mutable selection flag, unselected by default.
 */
package com.belritec.flashlight.tools.ui.bean

import com.belritec.flashlight.tools.ui.enums.SkinEnum

class SkinItem(var skin: SkinEnum, var isSelect: Boolean = false)
