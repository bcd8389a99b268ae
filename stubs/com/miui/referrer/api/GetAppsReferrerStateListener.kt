// Replacement for Xiaomi's GetApps referrer API (com.miui.referrer.api), not served by the registry: the
// connection callback AppsFlyer implements.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
