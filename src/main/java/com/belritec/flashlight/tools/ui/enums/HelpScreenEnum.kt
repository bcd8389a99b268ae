/*
 * Lists three help steps in order, each pairing a title resource with a content resource.
 */
package com.belritec.flashlight.tools.ui.enums

import com.belritec.flashlight.tools.R

enum class HelpScreenEnum(val titleRes: Int, val contentRes: Int) {
    Use1(R.string.step1, R.string.step_content1),
    Use2(R.string.step2, R.string.step_content2),
    Use3(R.string.step3, R.string.step_content3),;
}
