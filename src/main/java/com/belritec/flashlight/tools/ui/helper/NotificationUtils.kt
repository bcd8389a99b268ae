/*
 * Both notifications open SplashActivity with a "type" string extra and a "click" tag extra, and
 * each has a collapsed and an expanded RemoteViews layout. The ongoing notification is only built
 * here and returned; the caller is left to post it. A feature notice is built from its type number
 * (1 to 16), posted under a random id so earlier notices stay visible, and counted in CacheUtil
 * whether or not it was actually shown. Each shown notice is reported to DataTrackHelper with a
 * per-type event name.
 */
package com.belritec.flashlight.tools.ui.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.ui.activity.SplashActivity
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.LogUtils
import kotlin.random.Random

/**
 * Builds the persistent shortcut notification and posts one-off feature notices,
 * rate-limited by a remotely configured total.
 */
object NotificationUtils {
    /**
     * The Notification is returned without being posted. On API 26+ the "permanent" channel is
     * created at minimum importance first; re-creating an existing channel does not change its
     * importance.
     */
    fun buildAliveNotification(context: Context): Notification {
        var notification: Notification
        val channel_id = "permanent"

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channel_id, "常驻通知", NotificationManager.IMPORTANCE_MIN)
            notificationManager.createNotificationChannel(channel)
        }

        val remoteViews = RemoteViews(context.packageName, R.layout.notification_item1)
        val remoteViewsBig = RemoteViews(context.packageName, R.layout.notification_item1_big)

        val clapIntent = Intent(context, SplashActivity::class.java)
        clapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        clapIntent.putExtra("type", "1")
        clapIntent.putExtra("click", "alive_notification_clap")
        // Each Intent gets a current-time action, so it never matches an earlier one.
        // FLAG_CANCEL_CURRENT then replaces any PendingIntent already held under the same request
        // code.
        clapIntent.action = System.currentTimeMillis().toString()
        // Request codes 1, 3, 5 and 7 match the type extras, which keeps the four shortcut
        // PendingIntents apart. FLAG_IMMUTABLE is needed because API 31+ requires an explicit
        // mutability flag.
        val clapPendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 1, clapIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alertIntent = Intent(context, SplashActivity::class.java)
        alertIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        alertIntent.putExtra("type", "3")
        alertIntent.putExtra("click", "alive_notification_alert")
        alertIntent.action = System.currentTimeMillis().toString()
        val alertPendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 3, alertIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val shakeIntent = Intent(context, SplashActivity::class.java)
        shakeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        shakeIntent.putExtra("type", "5")
        shakeIntent.putExtra("click", "alive_notification_shake")
        shakeIntent.action = System.currentTimeMillis().toString()
        val shakePendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 5, shakeIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val screenLightIntent = Intent(context, SplashActivity::class.java)
        screenLightIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        screenLightIntent.putExtra("type", "7")
        screenLightIntent.putExtra("click", "alive_notification_screen")
        screenLightIntent.action = System.currentTimeMillis().toString()
        val screenLightPendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 7, screenLightIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Every target is wired on both layouts, so the buttons respond in both collapsed and
        // expanded form.
        remoteViews.setOnClickPendingIntent(R.id.tv_clap_to_find, clapPendingIntent)
        remoteViewsBig.setOnClickPendingIntent(R.id.tv_clap_to_find, clapPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.tv_flash_alert, alertPendingIntent)
        remoteViewsBig.setOnClickPendingIntent(R.id.tv_flash_alert, alertPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.tv_flash_by_shake, shakePendingIntent)
        remoteViewsBig.setOnClickPendingIntent(R.id.tv_flash_by_shake, shakePendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.tv_screen_light, screenLightPendingIntent)
        remoteViewsBig.setOnClickPendingIntent(R.id.tv_screen_light, screenLightPendingIntent)

        val builder = NotificationCompat.Builder(context, channel_id).setShowWhen(true)
            .setDefaults(8)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle()).setSmallIcon(R.mipmap.ic_launcher_round).setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViewsBig).setContent(remoteViews)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
        notification = builder.build()

        // The show event is recorded on every build, whether or not the caller posts the result.
        DataTrackHelper.trackNotificationShow(context, "alive_notification_show")
        return notification
    }

    fun showNoticeNotification(context: Context, type: Int) {
        Log.e("performTask", "performTask:type:$type")
        // The value lies in [4, Int.MAX_VALUE) and serves as both the notification id and the
        // PendingIntent request code, so each notice gets its own slot instead of replacing the
        // previous one.
        val requestCode = Random.nextInt(4, Int.MAX_VALUE)
        // Each type gets its own channel, for example "notice9". Appending the random code makes a
        // one-notice group, for example "notice9" + 123456 gives "notice9123456".
        val channel_id = "notice$type"
        val groupId = channel_id + requestCode
        var analyticsString = ""
        var clickTag = ""
        var contentString = ""
        var titleString = ""
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On API 26+ the high importance of this channel is what lets the notice show as a
            // heads-up alert.
            val channel = NotificationChannel(channel_id, "功能通知", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_item2)
        val remoteViewsBig = RemoteViews(context.packageName, R.layout.notification_item2_big)
        // Types come in pairs, with the odd number taking the first string of each pair. Types 1
        // to 8 show a title only and hide tv_content; types 9 to 16 also show long text. Any other
        // type leaves every string empty and the click tag blank, keeps the layout's own
        // tv_content visibility, and is still posted and counted.
        when (type) {
            1, 2 -> {
                analyticsString = if (type == 1) "push_clap_ready" else "push_clap_find"
                clickTag = if (type == 1) "push_ready_go" else "push_find_go"
                titleString = context.getString(if (type == 1) R.string.notice1 else R.string.notice2)
                contentString = ""
                remoteViews.setTextViewText(R.id.tv_title, titleString)
                remoteViewsBig.setViewVisibility(R.id.tv_content, View.GONE)
            }
            3, 4 -> {
                analyticsString = if (type == 3) "push_alert_miss" else "push_alert_shine"
                clickTag = if (type == 3) "push_miss_go" else "push_shine_go"
                titleString = context.getString(if (type == 3) R.string.notice3 else R.string.notice4)
                contentString = ""
                remoteViewsBig.setViewVisibility(R.id.tv_content, View.GONE)
                remoteViews.setTextViewText(R.id.tv_title, titleString)
            }
            5, 6 -> {
                analyticsString = if (type == 5) "push_shake_light" else "push_shake_quick"
                clickTag = if (type == 5) "push_light_go" else "push_quick_go"
                titleString = context.getString(if (type == 5) R.string.notice5 else R.string.notice6)
                contentString = ""
                remoteViewsBig.setViewVisibility(R.id.tv_content, View.GONE)
                remoteViews.setTextViewText(R.id.tv_title, titleString)
            }
            7, 8 -> {
                analyticsString = if (type == 7) "push_screen_light" else "push_screen_personalize"
                clickTag = if (type == 7) "push_screen_go" else "push_personalize_go"
                titleString = context.getString(if (type == 7) R.string.notice7 else R.string.notice8)
                contentString = ""
                remoteViewsBig.setViewVisibility(R.id.tv_content, View.GONE)
                remoteViews.setTextViewText(R.id.tv_title, titleString)
            }
            9, 10 -> {
                analyticsString = if (type == 9) "push_clap_locate" else "push_clap_forget"
                clickTag = if (type == 9) "push_locate_go" else "push_forget_go"
                titleString = context.getString(if (type == 9) R.string.notice_title1 else R.string.notice_title2)
                contentString = context.getString(if (type == 9) R.string.notice_long1 else R.string.notice_long2)
                remoteViews.setTextViewText(R.id.tv_title, titleString)
                remoteViewsBig.setViewVisibility(R.id.tv_content, View.VISIBLE)
            }
            11, 12 -> {
                analyticsString = if (type == 11) "push_alert_blink" else "push_alert_ringtones"
                clickTag = if (type == 11) "push_blink_go" else "push_ringtones_go"
                titleString = context.getString(if (type == 11) R.string.notice_title3 else R.string.notice_title4)
                contentString = context.getString(if (type == 11) R.string.notice_long3 else R.string.notice_long4)
                remoteViews.setTextViewText(R.id.tv_title, titleString)
                remoteViewsBig.setViewVisibility(R.id.tv_content, View.VISIBLE)
            }
            13, 14 -> {
                analyticsString = if (type == 13) "push_shake_fast" else "push_shake_brighten"
                clickTag = if (type == 13) "push_fast_go" else "push_brighten_go"
                titleString = context.getString(if (type == 13) R.string.notice_title5 else R.string.notice_title6)
                contentString = context.getString(if (type == 13) R.string.notice_long5 else R.string.notice_long6)
                remoteViews.setTextViewText(R.id.tv_title, titleString)
                remoteViewsBig.setViewVisibility(R.id.tv_content, View.VISIBLE)
            }
            15, 16 -> {
                analyticsString = if (type == 15) "push_screen_dynamic" else "push_screen_romantic"
                clickTag = if (type == 15) "push_dynamic_go" else "push_romantic_go"
                titleString = context.getString(if (type == 15) R.string.notice_title7 else R.string.notice_title8)
                contentString = context.getString(if (type == 15) R.string.notice_long7 else R.string.notice_long8)
                remoteViews.setTextViewText(R.id.tv_title, titleString)
                remoteViewsBig.setViewVisibility(R.id.tv_content, View.VISIBLE)
            }
        }
        // The expanded title and content are set after the branch so all cases share this step.
        // The collapsed view receives its title inside each branch and never gets the content.
        remoteViewsBig.setTextViewText(R.id.tv_title, titleString)
        remoteViewsBig.setTextViewText(R.id.tv_content, contentString)
        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The extras use the same "type"/"click" keys as the ongoing notification, so
        // SplashActivity reads both kinds the same way.
        intent.putExtra("type", type.toString())
        intent.putExtra("click", clickTag)
        intent.action = System.currentTimeMillis().toString()
        // This uses the random request code, unlike the fixed codes of the shortcut buttons, so
        // each notice keeps its own PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The accent colour is parsed from the hex string; setPriority gives pre-26 devices the
        // same high priority as the channel.
        val builder = NotificationCompat.Builder(context, channel_id).setShowWhen(true).setColor(Color.parseColor("#5075A1"))
            .setDefaults(8)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle()).setSmallIcon(R.mipmap.ic_launcher_round)
            .setCustomContentView(remoteViews).setCustomBigContentView(remoteViewsBig)
            .setContent(remoteViews).setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setGroup(groupId)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
        val notification = builder.build()
        try {
            // This is the running total of notices attempted.
            val num = CacheUtil.getAllNotificationNum()
            LogUtils.log("当前发送通知次数=$num")
            // Only post while under the remotely configured limit; counters are updated either way
            if (num < RemoteConfigHelper.getNoticeAllNum()) {
                notificationManager.notify(requestCode, notification)
                LogUtils.log("发送通知埋点=$analyticsString")
                DataTrackHelper.trackNotificationShow(context, analyticsString)
            }
            // Because the count grows even when posting is skipped, a limit of 5 with num at 5
            // posts nothing and stores 6, and later calls stay above the limit.
            CacheUtil.setAllNotificationNum(num + 1)
            CacheUtil
                .setCurrentNotificationCondition(CacheUtil.getCurrentNotificationCondition() + 1)
            // The last push time moves to now even when the notice was not shown.
            CacheUtil.setLastPushTime(System.currentTimeMillis())
        } catch (e: Exception) {
            // A failure anywhere in this block is logged only, and the counters may then be partly
            // updated.
            e.printStackTrace()
        }
    }
}
