package com.belritec.flashlight.tools

import android.content.pm.PackageManager

/**
 * The app as Android starts it: the manifest's content providers (Firebase, Facebook, sync) are created
 * before Application.onCreate. Robolectric leaves that to the host, so this does it, then runs FlashApplication.
 * Named in robolectric.properties.
 */
open class TestFlashApplication : FlashApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { contentResolver.acquireContentProviderClient(it.authority.split(';').first()) }
        super.onCreate()
    }
}
