// Replacement for Xiaomi's GetApps referrer API (com.miui.referrer.api), not served by the registry; AppsFlyer
// loads it. It behaves as on a device without the GetApps store: the connection reports "not supported".
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {
    fun startConnection(listener: GetAppsReferrerStateListener) = listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED)

    fun endConnection() {}

    fun isReady() = false

    fun getInstallReferrer() = GetAppsReferrerDetails()

    class Builder internal constructor() {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        private const val FEATURE_NOT_SUPPORTED = 2

        @Suppress("UNUSED_PARAMETER")
        fun newBuilder(context: Context) = Builder()
    }
}
