package com.belritec.flashlight.tools.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belritec.flashlight.tools.ui.helper.NotificationUtils
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil

/**
 * Once a minute (ACTION_TIME_TICK, registered by FlashApplication): when the remote notice_interval_time (minutes)
 * has passed since the last feature reminder, posts the next one, types 1-16 in turn; NotificationUtils stops
 * posting them at the remote notice_all_num.
 */
class TimeTickerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_TIME_TICK) return
        val elapsed = System.currentTimeMillis() - CacheUtil.getLastPushTime()
        if (elapsed < RemoteConfigHelper.getNoticeIntervalTime() * 60_000) return
        NotificationUtils.showNoticeNotification(context, CacheUtil.getCurrentNotificationCondition() % 16 + 1)
    }
}
