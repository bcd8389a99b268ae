/*
 * Checks and requests one Android runtime permission at a time through XXPermissions, then runs a
 * caller's callback once it is granted. The four check functions each pair a permission with a
 * toast hint and pass both to requestOrRun. requestOrRun runs the callback at once if the
 * permission is already held, and otherwise hands off to requestPermission. For notifications and
 * audio recording, each outcome is reported to DataTrackHelper. On a permanent denial the hint is
 * shown and the system permission page opens, and the granted callback is not run.
 */
package com.belritec.flashlight.tools.ui.helper

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.belritec.flashlight.tools.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionHelper {

    fun checkNotificationPermission(context: Context, onGrantedListener: () -> Unit) {
        // The toast is the ask-again hint, so it appears only after a permanent denial, not on
        // every refusal.
        requestOrRun(context, Manifest.permission.POST_NOTIFICATIONS, { Toast.makeText(context, R.string.notification_permission_tips, Toast.LENGTH_SHORT).show() },onGrantedListener)
    }


    fun checkCameraPermission(context: Context, onGrantedListener: () -> Unit) {
        requestOrRun(context, Manifest.permission.CAMERA, { Toast.makeText(context, R.string.camera_permission, Toast.LENGTH_SHORT).show()}) {
            onGrantedListener()
        }
    }


    fun checkCallPermission(context: Context, onGrantedListener: () -> Unit) {
        requestOrRun(context, Manifest.permission.READ_PHONE_STATE, { Toast.makeText(context, R.string.phone_permission, Toast.LENGTH_SHORT).show()}) {
            onGrantedListener()
        }
    }

    fun checkAudioPermission(context: Context, onGrantedListener: () -> Unit) {
        requestOrRun(context, Manifest.permission.RECORD_AUDIO, { Toast.makeText(context, R.string.recording_permission_tips, Toast.LENGTH_SHORT)
            .show()}) {
            onGrantedListener()
        }
    }

    /**
     * The parameter is named activity but takes any Context. The already-granted path also reports
     * true to DataTrackHelper, so that tracking fires on every call while the permission is held,
     * not only when it is first granted.
     */
    fun requestOrRun(activity: Context, permission: String, onAskAgainListener: () -> Unit = {}, onGrantedListener: () -> Unit) {
        if (XXPermissions.isGranted(activity, permission)) {
            if(permission == Manifest.permission.POST_NOTIFICATIONS){
                DataTrackHelper.trackNotifyPermission(true)
            }
            if(permission == Manifest.permission.RECORD_AUDIO){
                DataTrackHelper.trackMicroPermission(true)
            }
            onGrantedListener()
        } else {
            // On this path the callback runs only from the onGranted branch of the request.
            requestPermission(activity, permission, onAskAgainListener) {
                onGrantedListener()
            }
        }
    }

    fun requestPermission(context: Context, permission: String, onAskAgainListener: () -> Unit = {}, onGrantedListener: () -> Unit) {
        XXPermissions.with(context)
            .permission(permission)
            .request(object : OnPermissionCallback {
                // Only one permission is requested, so permissions[0] is that permission.
                // onGrantedListener runs before the tracking calls, so an exception thrown by the
                // callback would skip them.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    onGrantedListener()
                    if(permissions[0] == Manifest.permission.POST_NOTIFICATIONS){
                        DataTrackHelper.trackNotifyPermission(true)
                    }
                    if(permissions[0] == Manifest.permission.RECORD_AUDIO){
                        DataTrackHelper.trackMicroPermission(true)
                    }
                }
                // Nothing here calls onGrantedListener. When never is false, the denial is only
                // tracked, and the next call to requestOrRun will ask again.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if(permissions[0] == Manifest.permission.POST_NOTIFICATIONS){
                        DataTrackHelper.trackNotifyPermission(false)
                    }
                    if(permissions[0] == Manifest.permission.RECORD_AUDIO){
                        DataTrackHelper.trackMicroPermission(false)
                    }
                    // Permanently denied: hint the user and open the system permission page
                    if (never) {
                        onAskAgainListener()
                        // Opens the system settings page for the denied permissions, after the
                        // caller's hint has been shown.
                        XXPermissions.startPermissionActivity(context, permissions)
                    }
                }
            })
    }
}
