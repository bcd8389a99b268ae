// Replacement for Xiaomi's GetApps referrer API (com.miui.referrer.api), not served by the registry: install
// details, all empty since no GetApps store is there.
package com.miui.referrer.api

class GetAppsReferrerDetails {
    fun getInstallReferrer(): String? = null
    fun getInstallVersion(): String? = null
    fun getInstallBeginTimestampSeconds() = 0L
    fun getInstallBeginTimestampServerSeconds() = 0L
    fun getReferrerClickTimestampSeconds() = 0L
    fun getReferrerClickTimestampServerSeconds() = 0L
}
