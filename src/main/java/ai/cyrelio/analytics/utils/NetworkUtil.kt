/*
 * Keeps one instance per process that maps the active network to a NetworkType and calls listeners
 * only when that type changes. The connectivity receiver is registered once, when the first
 * listener is added, and its broadcasts are handled on LooperHelper's thread. Each broadcast
 * re-reads the current type rather than trusting the intent.
 */
package ai.cyrelio.analytics.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells listeners when the device connects (with the network type) or disconnects.
 */
@Suppress("DEPRECATION")
class NetworkUtil private constructor(private val app: Application) {

    enum class NetworkType { NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO }

    interface OnNetworkStatusChangedListener {
        fun onDisconnected()
        fun onConnected(netType: NetworkType?)
    }

    private val listeners = CopyOnWriteArrayList<OnNetworkStatusChangedListener>()
    /**
     * Null until the first broadcast, so the first broadcast always notifies, even when it reports
     * a disconnect.
     */
    private var lastType: NetworkType? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = currentType()
            if (type == lastType) return
            lastType = type
            // NETWORK_NO goes to onDisconnected; every other type, UNKNOWN included, goes to
            // onConnected.
            listeners.forEach { if (type == NetworkType.NETWORK_NO) it.onDisconnected() else it.onConnected(type) }
        }
    }

    fun addListener(listener: OnNetworkStatusChangedListener) {
        // Emptiness is read before the add, so only the first listener registers the receiver.
        val first = listeners.isEmpty()
        listeners.add(listener)
        // If LooperHelper.loop has not run yet, the handler is null and broadcasts are delivered
        // on the main thread instead.
        if (first) app.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), null, LooperHelper.handler)
    }

    fun currentType(): NetworkType {
        val info = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo
        // No active network, or one that is not yet connected, counts as NETWORK_NO.
        if (info == null || !info.isConnected) return NetworkType.NETWORK_NO
        return when (info.type) {
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.NETWORK_ETHERNET
            ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
                TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.NETWORK_4G
                // NR maps to 5G, LTE to 4G and these five older subtypes to 2G; any other mobile
                // subtype, unknown ones included, falls to 3G.
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.NETWORK_2G
                else -> NetworkType.NETWORK_3G
            }
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    companion object {
        @Volatile
        private var instance: NetworkUtil? = null

        /**
         * The Application given on later calls is ignored once the instance exists.
         */
        @Synchronized
        fun getInstance(app: Application): NetworkUtil = instance ?: NetworkUtil(app).also { instance = it }

        fun getNetworkTypeName(type: NetworkType?): String = when (type) {
            NetworkType.NETWORK_ETHERNET -> "ETHERNET"
            NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkType.NETWORK_5G -> "5G"
            NetworkType.NETWORK_4G -> "4G"
            NetworkType.NETWORK_3G -> "3G"
            NetworkType.NETWORK_2G -> "2G"
            NetworkType.NETWORK_NO -> "NONE"
            else -> "UNKNOWN"
        }
    }
}
