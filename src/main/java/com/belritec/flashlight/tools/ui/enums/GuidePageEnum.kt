/*
 * Lists four guide pages in display order, each pairing an image resource with a title resource.
 */
package com.belritec.flashlight.tools.ui.enums

import com.belritec.flashlight.tools.R

enum class GuidePageEnum(val imageRes: Int, val titleRes: Int) {
    PAGE0(R.drawable.guide_0, R.string.guide_title_0),
    PAGE1(R.drawable.guide_1, R.string.guide_title_1),
    PAGE2(R.drawable.guide_2, R.string.guide_title_2),
    PAGE3(R.drawable.guide_3, R.string.guide_title_3),
}
