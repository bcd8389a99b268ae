/*
 * Bound service that creates a SyncAdapter with the application context and auto-initialize on,
 * and returns its sync binder to each binding client.
 */
package com.belritec.flashlight.tools.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SyncService : Service() {
    private lateinit var syncAdapter: SyncAdapter

    override fun onCreate() {
        super.onCreate()
        syncAdapter = SyncAdapter(applicationContext, true)
    }

    override fun onBind(intent: Intent?): IBinder {
        return syncAdapter.syncAdapterBinder
    }
}
