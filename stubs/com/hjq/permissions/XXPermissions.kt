// Replacement for XXPermissions (com.hjq.permissions), not served by the registry: runtime permissions asked
// through the Activity's ActivityResultRegistry (RequestMultiplePermissions), the answer handed to an
// OnPermissionCallback; the app's settings page for permissions denied for good.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions through the ComponentActivity found beneath the context's wrappers.
 * It registers a one-off RequestMultiplePermissions launcher under a numbered key and splits the
 * answer into granted and denied lists. A denial counts as permanent when no denied permission
 * should show a rationale.
 */
class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg permissions: String) = apply { this.permissions += permissions }

    fun request(callback: OnPermissionCallback) {
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it is ComponentActivity } as? ComponentActivity
            ?: error("XXPermissions needs an Activity context to ask for permissions")
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#${requests.incrementAndGet()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            // Empty results: the request was interrupted (another one was running), as Android documents it.
            if (result.isEmpty()) return@register
            launcher?.unregister()
            val granted = permissions.filter { result[it] == true }.toMutableList()
            val denied = permissions.filter { result[it] != true }.toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.onDenied(denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        private val requests = AtomicInteger()

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            if (permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }

        /** Opens this app's details page in Settings, where each of [permissions] can be switched on. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun startPermissionActivity(context: Context, permissions: List<String> = emptyList()) {
            // The permissions argument is ignored here, so this always opens the app details page,
            // where the library picks a settings page by permission.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
