/*
 * Keeps a process-wide interstitial shown flag and ad unit id.
 */
package com.belritec.flashlight.tools.ui.helper

object AdMobInterstitialUtils {
    var interstitialShown = false

    var adUnitId: String = ""
}
