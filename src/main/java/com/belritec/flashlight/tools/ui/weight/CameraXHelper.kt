/*
 * Starts a 16:9 back-camera preview tied to the given lifecycle owner. startCamera requests the
 * camera provider asynchronously. When the provider is ready, bindUseCases runs on the main
 * thread: it clears earlier bindings, builds the preview, attaches the caller's surface provider
 * and binds it. Any failure is logged rather than thrown, so the caller gets no error signal.
 */
package com.belritec.flashlight.tools.ui.weight

import android.content.Context
import android.util.Log
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class CameraXHelper(private val context: Context, private val lifecycleOwner: LifecycleOwner) {

    fun startCamera(previewSurfaceProvider: Preview.SurfaceProvider) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor because CameraX expects lifecycle binding on the
        // main thread.
        cameraProviderFuture.addListener({
            bindUseCases(cameraProviderFuture, previewSurfaceProvider, this)
        }, ContextCompat.getMainExecutor(context))
    }

    companion object {
        private fun bindUseCases(
            cameraProviderFuture: ListenableFuture<*>,
            previewSurfaceProvider: Preview.SurfaceProvider,
            cameraHelper: CameraXHelper
        ) {
            try {
                // The future has completed by the time the listener runs, so get() returns
                // immediately; any exception it carries is caught below.
                val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                // Removes every use case already bound to this process-wide provider, so calling
                // startCamera again replaces the earlier preview instead of adding to it.
                cameraProvider.unbindAll()

                val preview: Preview = Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .build()

                preview.setSurfaceProvider(previewSurfaceProvider)

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                // The camera then opens and closes with the owner's lifecycle, without further
                // calls from this class.
                cameraProvider.bindToLifecycle(
                    cameraHelper.lifecycleOwner,
                    cameraSelector,
                    preview
                )

                Log.d("CameraXHelper", "CameraX successfully started")
            } catch (e: Exception) {
                Log.e("CameraXHelper", "Failed to bind use cases", e)
            }
        }
    }
}
