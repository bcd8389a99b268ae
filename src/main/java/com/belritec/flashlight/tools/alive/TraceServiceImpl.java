/*
 * Exists only to re-arm DaemonEnv's alarm on each start, which needs DaemonEnv.initialize to have
 * run; the static flag, set from outside, ends the cycle at the next start.
 */
package com.belritec.flashlight.tools.alive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.belritec.flashlight.tools.alive.wakeup.DaemonEnv;

/** The keep-alive service (DaemonEnv): each start, unless stopped, books the next one after DaemonEnv's interval. */
public class TraceServiceImpl extends Service {
    private static volatile boolean sStopped;

    public static void setStopped(boolean stopped) {
        sStopped = stopped;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When stopped, no alarm is booked and the service is not sticky, so the chain of restarts
        // ends here.
        if (sStopped) {
            stopSelf();
            return START_NOT_STICKY;
        }
        DaemonEnv.scheduleRestart(this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
