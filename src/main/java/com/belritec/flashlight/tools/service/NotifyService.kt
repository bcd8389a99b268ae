package com.belritec.flashlight.tools.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.belritec.flashlight.tools.ui.helper.NotificationUtils

/** Keeps the app's ongoing notification with its quick actions (NotificationUtils.buildAliveNotification) as a foreground service. */
class NotifyService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationUtils.buildAliveNotification(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        return START_STICKY
    }

    companion object {
        /** Shared with PhoneFinderService, which shows the same notification while it runs. */
        const val NOTIFICATION_ID = 1

        fun startService(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, NotifyService::class.java))
        }
    }
}
