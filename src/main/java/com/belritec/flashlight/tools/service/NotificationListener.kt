package com.belritec.flashlight.tools.service

import android.os.Handler
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.FlashlightController

/**
 * Flash alert for messages and app notifications, once the user grants notification access: a notification from
 * one of the chosen apps (SelectAppActivity) flashes the torch for a few seconds if the flash alert and its
 * message switch are on and the advanced rules allow it.
 */
class NotificationListener : NotificationListenerService() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (!CacheUtil.switchButton || !CacheUtil.switchSMSButton) return
        if (sbn.packageName !in CacheUtil.getUserAppList() || !PhoneStateService.canFlash(this)) return
        val torch = FlashlightController.getInstance(this)
        torch.startFlashing()
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ torch.stopFlashing() }, 3000)
    }
}
