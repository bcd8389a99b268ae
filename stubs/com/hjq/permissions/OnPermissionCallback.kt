// Replacement for XXPermissions' OnPermissionCallback (com.hjq.permissions), not served by the registry: the
// result of XXPermissions.request.
package com.hjq.permissions

interface OnPermissionCallback {
    /** [permissions] were granted; [all] when every requested one was. */
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    /** [permissions] were denied; [never] when the system will not ask again (denied for good). */
    fun onDenied(permissions: MutableList<String>, never: Boolean) {}
}
