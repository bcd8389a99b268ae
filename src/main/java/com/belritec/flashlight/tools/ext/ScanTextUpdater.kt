/*
 * Steps textView through stringsList as an animated index advances and reports chosen steps to
 * callback; all three fields must be set first.
 */
package com.belritec.flashlight.tools.ext

import android.widget.TextView

internal class ScanTextUpdater protected constructor() : (Any) -> Unit {
    lateinit var textView: TextView
    lateinit var stringsList: List<String>
    lateinit var callback: (Int) -> Unit

    override fun invoke(v: Any) {
        val index = v as Int
        if (stringsList.isNotEmpty()) {
            // index must lie in 0 until stringsList.size or the lookup throws; an empty list skips
            // both the text and the callback.
            textView.setText(stringsList[index])
            // Report progress every fifth step and on the last one.
            if (index % 5 == 0 || index == stringsList.size - 1) {
                // With 12 strings, this fires at indexes 0, 5, 10 and 11.
                callback.invoke(index)
            }
        }
    }
}
