/*
 * initView wires the answer and reject buttons, obtains the FlashlightController and initializes
 * VibrationManager before calling startAlert, because startAlert uses both. Alerts stop through
 * one stopAlert method shared by every exit path.
 */
package com.belritec.flashlight.tools.ui.activity

import android.os.Bundle
import android.view.View
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityCallBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.utils.FlashlightController
import com.belritec.flashlight.tools.utils.RingtonePlayer
import com.belritec.flashlight.tools.utils.VibrationManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Call screen that runs the ringtone, vibration and flashing together until the call is answered
 * or rejected, or the screen closes.
 */
class CallActivity : BaseActivity<BaseViewModel, ActivityCallBinding>() {

    private var flashlightController: FlashlightController? = null

    override fun providePageName(): String = "CallActivity"

    override fun initView(savedInstanceState: Bundle?) {
        with(mViewBind) {
            // Answering swaps the ringing controls for the centre view and silences the alerts,
            // but keeps the screen open.
            mViewBind.ivCallAnswer.clickNoRepeatWithTrack(pageName) {
                mViewBind.llCallCenter.visibility = View.VISIBLE
                mViewBind.ivCallAnswer.visibility = View.GONE
                mViewBind.llCallAnswer.visibility = View.GONE

                stopAlert()
            }

            // Rejecting stops the alerts before finishing.
            mViewBind.ivCallReject.clickNoRepeatWithTrack(pageName) {
                stopAlert()
                finish()
            }
        }

        // Kept as a field so stopAlert reaches the same controller that startAlert used.
        flashlightController = FlashlightController.getInstance(this)
        VibrationManager.init(this)

        startAlert()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        stopAlert()
    }

    /** However the screen goes (rotation, task removal), its alerts stop with it. */
    override fun onDestroy() {
        stopAlert()
        super.onDestroy()
    }

    private fun startAlert() {
        RingtonePlayer.play(this)
        VibrationManager.vibrate()
        flashlightController?.startFlashing()
    }

    /**
     * Runs from answer, reject, back and onDestroy, so after a reject it runs twice, once from the
     * button and once from onDestroy.
     */
    private fun stopAlert() {
        RingtonePlayer.stop()
        VibrationManager.cancel()
        flashlightController?.stopFlashing()
    }
}
