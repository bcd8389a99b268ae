/*
 * Bound service that creates an Authenticator in onCreate and returns that object's binder from
 * each onBind call.
 */
package com.belritec.flashlight.tools.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatorService : Service() {
    private lateinit var authenticator: Authenticator

    override fun onCreate() {
        super.onCreate()
        authenticator = Authenticator(this)
    }

    override fun onBind(intent: Intent?): IBinder {
        return authenticator.iBinder
    }
}
