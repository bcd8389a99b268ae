/*
 * Shows a live camera preview beneath a toolbar whose left arrow triggers the back action.
 * initView first sets up the toolbar, then builds a CameraXHelper and starts it on the preview
 * view's surface provider. onResume applies the status and navigation bar styling each time the
 * screen returns.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityCameraBinding
import com.belritec.flashlight.tools.ext.setToolbarImageClick
import com.belritec.flashlight.tools.ui.weight.CameraXHelper
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CameraActivity : BaseActivity<BaseViewModel, ActivityCameraBinding>() {
    private var cameraHelper: CameraXHelper? = null
    override fun providePageName(): String {
        return "CameraActivity"
    }

    override fun finish() {
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.layoutToolbar.toolbar.setToolbarImageClick(
            pageName = pageName,
            icMenu = R.drawable.arrow_left,
            onImLeftClick = { onBackPressed() }
        )
        // Runs once per activity creation, after the toolbar is set up.
        startCameraPreview()
    }

    private fun startCameraPreview() {
        val helper = CameraXHelper(this, this)
        cameraHelper = helper
        helper.startCamera(mViewBind.textureView.surfaceProvider)
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, not only at creation, so the bar styling returns after
        // coming back to this screen.
        ImmersionBar.with(this, false).apply {
            titleBar(mViewBind.layoutToolbar.toolbar)
            navigationBarColor(R.color.white)
            autoDarkModeEnable(true)
            init()
        }
    }
}
