/*
 * Lights the flash as a torch through a camera2 preview. When the texture surface becomes
 * available, it opens the first listed camera after a permission check. Once the device opens, it
 * builds a capture session that targets that texture and sends a repeating preview request with
 * the flash mode set to torch. The device and session are held in shared fields that the callbacks
 * set and clear on backgroundHandler. A disconnect or error closes the device and clears it.
 */
package com.belritec.flashlight.tools.ui.helper

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.util.Log
import android.view.Surface
import android.view.TextureView
import me.hgj.jetpackmvvm.base.appContext

class CameraHelper {
    /**
     * Must be assigned before createPreviewSession runs, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var textureView: TextureView
    /**
     * Set only in onOpened and cleared on disconnect or error. onConfigured reads it to drop
     * sessions that finish after the device is gone.
     */
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var cameraManager: CameraManager? = null
    /**
     * Passed to every camera2 registration. When it is null, callbacks run on the calling thread's
     * looper.
     */
    private var backgroundHandler: Handler? = null

    private val cameraDeviceStateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            // A capture session needs an open device, so the preview can only start from here.
            createPreviewSession()
        }

        override fun onDisconnected(camera: CameraDevice) {
            // Closes the stored device and nulls it, so a session configured later sees it as gone
            // and closes itself.
            cameraDevice?.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            cameraDevice?.close()
            cameraDevice = null
        }
    }

    /**
     * Only the available event opens the camera, and size changes are ignored. Returning true from
     * onSurfaceTextureDestroyed lets the TextureView release the SurfaceTexture itself.
     */
    private val textureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            openCameraDevice()
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
    }

    private fun createPreviewSession() {
        try {
            // Returns silently if the texture is not ready yet, so no session is created.
            val texture = textureView.surfaceTexture ?: return
            // The buffer matches the view's pixel size; for example, a 1080x1920 view gets
            // 1080x1920 buffers.
            texture.setDefaultBufferSize(textureView.width, textureView.height)
            val surface = Surface(texture)
            cameraDevice?.createCaptureSession(
                listOf(surface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        // The device may close between the session request and its configuration.
                        // Closing the session here avoids holding it with no device.
                        if (cameraDevice == null) {
                            session.close()
                            return
                        }
                        captureSession = session
                        try {
                            val builder =
                                cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                            builder?.addTarget(surface)
                            // Keep the flash lit as a torch while the preview runs
                            builder?.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
                            // The repeating request keeps the torch lit until the session is
                            // closed or replaced. A null capture callback means no per-frame
                            // results come back.
                            session.setRepeatingRequest(builder!!.build(), null, backgroundHandler)
                        } catch (e: CameraAccessException) {
                            Log.e("CameraHelper", "Failed to start camera preview", e)
                        } catch (e: IllegalStateException) {
                            Log.e("CameraHelper", "Session is closed or invalid", e)
                        }
                    }

                    // Only logs the failure; there is no retry, so neither the preview nor the
                    // torch starts.
                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        Log.e("CameraHelper", "Failed to configure camera session")
                    }
                },
                backgroundHandler
            )
        } catch (e: CameraAccessException) {
            Log.e("CameraHelper", "Failed to create camera preview", e)
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCameraDevice() {
        try {
            // Takes the first id in the list. The result is null when the manager is null or the
            // list is empty.
            val cameraId = cameraManager?.cameraIdList?.firstOrNull()
            // openCamera runs inside the permission helper's callback, which is why the
            // MissingPermission lint warning is suppressed above.
            PermissionHelper.checkCameraPermission(appContext) {
                cameraManager?.openCamera(cameraId!!, cameraDeviceStateCallback, backgroundHandler)
            }
        } catch (e: CameraAccessException) {
            Log.e("CameraHelper", "Cannot access the camera", e)
        }
    }
}
