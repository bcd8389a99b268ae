package com.belritec.flashlight.tools.ext

// Default no-op value callback.
internal object ValueConsumer : (Any) -> Unit {
    /**
     * Values of any type are accepted and discarded.
     */
    override fun invoke(v: Any) {
    }
}
