// Replacement for XXPermissions' Permission constants (com.hjq.permissions), not served by the registry.
package com.hjq.permissions

import android.Manifest

object Permission {
    const val CAMERA = Manifest.permission.CAMERA
    const val READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE
}
