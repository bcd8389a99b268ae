// Replacement for JetpackMvvm's clickNoRepeat (me.hgj.jetpackmvvm), not served by the registry: a click
// listener that drops clicks coming within [interval] ms of the last accepted one.
package me.hgj.jetpackmvvm.ext.view

import android.os.SystemClock
import android.view.View

private var lastClickTime = 0L

fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}
