package com.belritec.flashlight.tools.ext

// Default no-op end action.
internal object EmptyAction : Function0<Unit> {
    /**
     * This fills a () -> Unit parameter with no side effect.
     */
    override fun invoke() {
    }
}
