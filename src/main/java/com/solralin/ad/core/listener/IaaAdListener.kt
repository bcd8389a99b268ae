package com.solralin.ad.core.listener

/**
 * Callbacks of a shown ad. Every callback defaults to a no-op, so subclasses override only what they need.
 */
abstract class IaaAdListener {
    open fun onAdShown() {}

    open fun onAdClicked() {}

    open fun onAdClosed() {}

    open fun onAdShowFailed() {}

    open fun onAdRewarded() {}
}
