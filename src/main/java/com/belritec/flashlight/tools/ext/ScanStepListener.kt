package com.belritec.flashlight.tools.ext

// Default no-op scan step callback.
internal object ScanStepListener : (Any?) -> Unit {
    fun onScanStep(i: Int) {
    }

    override fun invoke(p1: Any?) {
        // Any Number is accepted and truncated to Int, while null fails the cast.
        onScanStep((p1 as Number).toInt())
    }
}
