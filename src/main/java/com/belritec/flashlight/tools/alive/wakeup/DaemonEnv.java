package com.belritec.flashlight.tools.alive.wakeup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Keep-alive set-up (FlashApplication, below API 33): the service kept running and how often AlarmManager starts
 * it again.
 */
public final class DaemonEnv {
    private static Context sApp;
    private static Class<? extends Service> sServiceClass;
    private static long sIntervalMs;

    private DaemonEnv() {
    }

    public static void initialize(Context context, Class<? extends Service> serviceClass, long intervalMs) {
        sApp = context.getApplicationContext();
        sServiceClass = serviceClass;
        sIntervalMs = intervalMs;
    }

    public static void startService(Class<? extends Service> serviceClass) {
        if (sApp == null) return;
        try {
            sApp.startService(new Intent(sApp, serviceClass));
        } catch (Exception e) {
            // A process started in the background (e.g. for a sync) may not start services from API 26.
            e.printStackTrace();
        }
    }

    /** Asks AlarmManager to start the service again after the interval. */
    public static void scheduleRestart(Context context) {
        PendingIntent pi = PendingIntent.getService(context, 0, new Intent(context, sServiceClass),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + sIntervalMs, pi);
    }
}
