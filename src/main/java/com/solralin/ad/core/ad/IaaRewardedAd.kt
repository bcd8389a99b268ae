/*
 * Rewarded ad template whose showAd delegates to the subclass; notifyRewarded tells ad listeners
 * and analytics about the reward, and closing clears those listeners.
 */
package com.solralin.ad.core.ad

import android.app.Activity
import com.solralin.analytics.IaaAnalyticsSdk

/**
 * Rewarded ad template.
 *
 * After [notifyClosed] the ad is automatically destroyed.
 */
abstract class IaaRewardedAd(adUnitId: String) : IaaAd(adUnitId) {

    protected abstract fun showAdInternal(activity: Activity)

    fun showAd(activity: Activity) {
        showAdInternal(activity)
    }

    /**
     * Must run before notifyClosed, because destroy then clears adListeners.
     */
    protected fun notifyRewarded() {
        adListeners.toList().forEach { it.onAdRewarded() }
        IaaAnalyticsSdk.trackAdRewarded(this)
    }

    override fun notifyClosed() {
        super.notifyClosed()
        destroy()
    }
}
