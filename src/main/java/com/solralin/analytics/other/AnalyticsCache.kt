/*
 * Stores a few analytics values in the private SharedPreferences file "iaa_analytics": the last
 * reported Firebase id and AppsFlyer uid, the first-init timestamp, and per-key sums of Facebook
 * ad revenue stored as Gson JSON. Every accessor goes through the nullable prefs field. When it is
 * null, reads return empty defaults and writes do nothing.
 */
package com.solralin.analytics.other

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solralin.analytics.IaaAnalyticsSdk

object AnalyticsCache {

    /**
     * Resolved once, when the object is first touched; if the SDK has no app context at that
     * moment, this stays null.
     */
    private val prefs: SharedPreferences? = IaaAnalyticsSdk.getAppContext()?.getSharedPreferences(
        "iaa_analytics",
        Context.MODE_PRIVATE
    )

    /**
     * 获取最后填报的 FirebaseId
     */
    fun getLastFirebaseId(): String {
        return prefs?.getString("last_firebase_id", "") ?: ""
    }

    /**
     * 设置最后填报的 FirebaseId
     */
    fun setLastFirebaseId(firebaseId: String) {
        prefs?.edit {
            putString("last_firebase_id", firebaseId)
        }
    }

    /**
     * 获取最后填报的 AppsflyerUid
     */
    fun getLastAppsflyerUid(): String {
        return prefs?.getString("last_appsflyer_uid", "") ?: ""
    }

    /**
     * 设置最后填报的 AppsflyerUid
     */
    fun setLastAppsflyerUid(appsFlyerUID: String) {
        prefs?.edit {
            putString("last_appsflyer_uid", appsFlyerUID)
        }
    }

    /**
     * 获取首次初始化的时间戳
     */
    fun getFirstInitMills(): Long {
        // A result of 0 means no timestamp has been stored, or prefs is null.
        return prefs?.getLong("first_init_mills", 0L) ?: 0L
    }

    /**
     * 设置首次初始化的时间戳
     */
    fun setFirstInitMills(firstInitMills: Long) {
        prefs?.edit {
            putLong("first_init_mills", firstInitMills)
        }
    }

    /**
     * 获取 Facebook 聚合广告收益
     */
    fun getFbAdRevenueSum(): HashMap<String, Double> {
        return try {
            // A missing or empty string makes Gson return null, so the !! throws and the catch
            // gives an empty map; malformed JSON ends up there too.
            Gson().fromJson<HashMap<String, Double>>(
                prefs?.getString("fb_ad_revenue_sum", ""),
                object : TypeToken<HashMap<String, Double>>() {}.type
            )!!
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    /**
     * 设置 Facebook 聚合广告收益
     */
    fun setFbAdRevenueSum(data: HashMap<String, Double>) {
        // Errors are swallowed, leaving the previously stored JSON in place.
        try {
            prefs?.edit {
                putString("fb_ad_revenue_sum", Gson().toJson(data))
            }
        } catch (e: Exception) {
        }
    }

}
