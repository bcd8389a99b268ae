/*
 * Lists four help items, each pairing an image resource with a title resource, in declaration
 * order.
 */
package com.belritec.flashlight.tools.ui.enums

import com.belritec.flashlight.tools.R

enum class HelpEnum(val imageRes: Int, val titleRes: Int) {
    Use1(R.drawable.ic_use1, R.string.use1),
    Use2(R.drawable.ic_use2, R.string.use2),
    Use3(R.drawable.ic_use3, R.string.use3),
    Use4(R.drawable.ic_use4, R.string.use4),

    ;
}
