package com.belritec.flashlight.tools.ui.enums

import com.belritec.flashlight.tools.R

/**
 * expanded is mutable and shared process-wide, because each entry is a singleton.
 */
enum class HelpGuideEnum(val titleRes: Int, val contentRes: Int, var expanded: Boolean) {
    Use1(R.string.guide_use1, R.string.sub_use1, false),
    Use2(R.string.guide_use2, R.string.sub_use2, false),
    Use3(R.string.guide_use3, R.string.sub_use3, false),
    Use4(R.string.guide_use4, R.string.sub_use4, false);

}
