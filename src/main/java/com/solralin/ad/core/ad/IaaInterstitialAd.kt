/*
 * Interstitial ad template that enforces a minimum gap between interstitial shows, using one
 * timestamp in IaaAdSdk shared across all instances.
 */
package com.solralin.ad.core.ad

import android.app.Activity
import com.solralin.ad.core.IaaAdSdk
import com.solralin.ad.core.enum_.IaaAdShowFailedType
import com.solralin.ad.core.ext.isWithinInterval

abstract class IaaInterstitialAd(adUnitId: String) : IaaAd(adUnitId) {

    protected abstract fun onShowInterstitial(activity: Activity)

    fun showInterstitial(activity: Activity) {
        val inInterval = isWithinInterval(
            IaaAdSdk.interstitialAdInterval(),
            System.currentTimeMillis(),
            IaaAdSdk.lastInterstitialShowTime,
        )
        // ignoreAdInterval lets a single ad skip the gap check.
        if (!ignoreAdInterval && inInterval) {
            notifyShowFailed(IaaAdShowFailedType.TIME_INTERVAL_LIMIT.format())
            return
        }
        // Stamped before the show call, so the gap counts from this attempt even if the network
        // later fails to show.
        IaaAdSdk.lastInterstitialShowTime = System.currentTimeMillis()
        onShowInterstitial(activity)
    }

    /**
     * Destroys the ad once it has been closed.
     */
    override fun notifyClosed() {
        super.notifyClosed()
        destroy()
    }
}
