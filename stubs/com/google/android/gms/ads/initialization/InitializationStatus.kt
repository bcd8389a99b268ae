// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: initialization
// completes at once (on the main thread).
package com.google.android.gms.ads.initialization

class InitializationStatus internal constructor()

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
