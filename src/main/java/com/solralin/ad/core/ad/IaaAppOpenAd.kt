package com.solralin.ad.core.ad

import android.app.Activity
import android.view.ViewGroup

/**
 * App Open ad template.
 *
 * After [notifyClosed] the ad is automatically destroyed.
 */
abstract class IaaAppOpenAd(
    adUnitId: String,
) : IaaAd(adUnitId) {

    protected abstract fun showAdInternal(activity: Activity, containerView: ViewGroup?)

    fun showAd(activity: Activity, containerView: ViewGroup? = null) {
        showAdInternal(activity, containerView)
    }

    /**
     * super runs first so listeners get onAdClosed before destroy() clears them.
     */
    override fun notifyClosed() {
        super.notifyClosed()
        destroy()
    }
}
