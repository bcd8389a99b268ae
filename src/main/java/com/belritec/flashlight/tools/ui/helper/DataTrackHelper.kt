/*
 * Sends app analytics to IaaAnalyticsSdk. Some methods send named events with string property
 * maps. Others set user properties, or send JSON events built from small JSON objects. Guards at
 * the top of most methods drop null, empty or blank input before anything is sent.
 * buildAdConfigParams gathers ad config ids from RemoteConfigHelper into a flat map for event
 * properties.
 */
package com.belritec.flashlight.tools.ui.helper

import android.content.Context
import com.belritec.flashlight.tools.utils.CacheUtil
import com.solralin.analytics.IaaAnalyticsSdk
import com.solralin.base.enum_.IaaAdType
import org.json.JSONArray
import org.json.JSONObject

object DataTrackHelper {
    /**
     * Read from CacheUtil once, the first time this object is used.
     */
    private val fbAdRevenueSum = CacheUtil.fbAdRevenueSum

    /**
     * ad_config_id repeats the id for the given type. For example, INTERSTITIAL gives the same
     * value as ad_config_int_id, and any type not listed gives "". The four per-type ids are
     * always included.
     */
    fun buildAdConfigParams(adType: IaaAdType): Map<String, String> {
        val adConfigId = when (adType) {
            IaaAdType.INTERSTITIAL -> RemoteConfigHelper.getInterstitialAdConfig().id
            IaaAdType.BANNER -> RemoteConfigHelper.getBannerAdConfig().id
            IaaAdType.NATIVE -> RemoteConfigHelper.getNativeAdConfig().id
            IaaAdType.APP_OPEN -> RemoteConfigHelper.getSplashAdConfig().id
            else -> ""
        }

        return hashMapOf(
            "ad_config_id" to adConfigId,
            "ad_config_banner_id" to RemoteConfigHelper.getBannerAdConfig().id,
            "ad_config_open_id" to RemoteConfigHelper.getSplashAdConfig().id,
            "ad_config_native_id" to RemoteConfigHelper.getNativeAdConfig().id,
            "ad_config_int_id" to RemoteConfigHelper.getInterstitialAdConfig().id,
        )
    }

    fun trackUserEvent(context: Context, eventName: String?, buttonClicked: String?) {
        // Both the event name and the button name must be non-empty, or nothing is sent.
        if (!eventName.isNullOrEmpty() && !buttonClicked.isNullOrEmpty()) {
            IaaAnalyticsSdk.trackClick(eventName, buttonClicked)
        }
    }

    fun trackRating(ratingScore: Int, feedback: String?) {
        // Blank feedback skips both the score property and the feedback event, so a score given
        // without feedback is never recorded.
        if (feedback.isNullOrBlank()) return
        // The score goes out as a user property, while the feedback goes out as an event holding a
        // one-element JSON array.
        val openJson = JSONObject("{ \"ratingScore\": $ratingScore }")
        val iRateJson = JSONObject().put("feedback", JSONArray().put(feedback))
        IaaAnalyticsSdk.updateJsonProperties(openJson)
        IaaAnalyticsSdk.trackJsonEvent(iRateJson)
    }

    fun trackTablePopFeedback(feedback: String?) {
        if (feedback.isNullOrBlank()) return
        val iRateJson = JSONObject().put("feedback_tablePop", JSONArray().put(feedback))
        IaaAnalyticsSdk.trackJsonEvent(iRateJson)
    }

    fun trackFirebaseToken(token: String) {
        val iOpenJson = JSONObject("{ \"firebaseToken\": \"$token\" }")
        IaaAnalyticsSdk.updateJsonProperties(iOpenJson)
    }

    fun trackLanguage(name: String) {
        val iOpenJson = JSONObject("{ \"Language\": \"$name\" }")
        IaaAnalyticsSdk.updateJsonProperties(iOpenJson)
    }

    fun trackLastOpenTime() {
        // Stores the epoch milliseconds as a JSON string, not a number.
        val iOpenJson = JSONObject("{ \"lastopentime\": \"${System.currentTimeMillis()}\" }")
        IaaAnalyticsSdk.updateJsonProperties(iOpenJson)
    }

    fun trackMicroPermission(condition: Boolean) {
        // The Boolean is interpolated inside quotes, so it is stored as the string "true" or
        // "false", not a JSON boolean.
        val iOpenJson =
            JSONObject("{ \"micro_permission_condition\": \"$condition\" }")
        IaaAnalyticsSdk.updateJsonProperties(iOpenJson)
    }

    fun trackNotificationShow(context: Context, iNotificationTag: String?) {
        // Only null is rejected, so an empty tag is still sent. trackNotificationClick below also
        // rejects empty tags and uses the key "name" instead of "tag".
        if (iNotificationTag == null) return
        val properties = HashMap<String, String>().apply {
            put("tag", iNotificationTag)
        }
        IaaAnalyticsSdk.trackEvent("Notification_show", properties)
    }

    fun trackNotificationClick(context: Context, iNotificationTag: String?) {
        if (iNotificationTag.isNullOrEmpty()) return
        val properties = HashMap<String, String>().apply {
            put("name", iNotificationTag)
        }
        IaaAnalyticsSdk.trackEvent("Notification_click", properties)
    }

    fun trackNotifyPermission(condition: Boolean) {
        val iOpenJson =
            JSONObject("{ \"notify_permission_condition\": \"$condition\" }")
        IaaAnalyticsSdk.updateJsonProperties(iOpenJson)
    }

    fun trackEvent(context: Context, eventName: String?) {
        // Only null is rejected, so an empty event name is passed to the SDK.
        if (eventName == null) return
        IaaAnalyticsSdk.trackEvent(eventName)
    }
}
