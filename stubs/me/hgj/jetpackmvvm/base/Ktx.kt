// Replacement for JetpackMvvm's appContext (me.hgj.jetpackmvvm), not served by the registry: the Application,
// set by BaseVmVbActivity.onCreate when the first screen starts.
package me.hgj.jetpackmvvm.base

import android.app.Application

lateinit var appContext: Application
