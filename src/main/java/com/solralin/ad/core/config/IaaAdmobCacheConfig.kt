/*
 * Per-ad-unit cache policy with a fallback: each check looks up the unit's Item in value, or uses
 * default when the id is absent, and decides whether to preload, retry or treat a cached ad as
 * expired. Auto-preload and fill-to-max both also require the cache to be below its maximum size.
 */
package com.solralin.ad.core.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IaaAdmobCacheConfig(

    val id: String = "admob_cache_config_default",

    val default: Item = Item(),

    val value: HashMap<String, Item> = HashMap(),

) : Parcelable {

    @Parcelize
    data class Item(

        // 最大缓存数量
        val maxCacheCount: Int = 1,

        // 最大重试次数
        val maxRetryCount: Int = 0,

        // 不足填充满，默认false
        val isFillMax: Boolean = false,

        // 自动预加载，默认false
        val isAutoPreload: Boolean = false,

        // 缓存过期时间，单位：分钟
        val expiredTime: Int = 60,

        ) : Parcelable

    private fun getItem(adUnitId: String): Item {
        return value[adUnitId] ?: default
    }

    // 是否可以继续预加载广告
    fun canPreloadAd(adUnitId: String, size: Int): Boolean {
        // A maximum of 0 or less counts as 1, so with maxCacheCount 0 and size 0 preloading is
        // still allowed.
        return size < getItem(adUnitId).maxCacheCount.coerceAtLeast(1)
    }

    // 是否缓存过期
    fun isAdExpired(adUnitId: String, cacheTime: Long): Boolean {
        val expiredTime = getItem(adUnitId).expiredTime * 60 * 1000L
        // A cacheTime of 0 is never expired; with the default 60 minutes, an ad cached 3,600,001
        // ms ago is expired.
        return cacheTime != 0L && System.currentTimeMillis() - cacheTime > expiredTime
    }

    // 是否自动预加载
    fun isAutoPreloadAd(adUnitId: String, size: Int): Boolean {
        return getItem(adUnitId).isAutoPreload && canPreloadAd(adUnitId, size)
    }

    // 是否不足填充满
    fun isContinuePreloadAd(adUnitId: String, size: Int): Boolean {
        return getItem(adUnitId).isFillMax && canPreloadAd(adUnitId, size)
    }

    // 是否可以重试加载广告
    fun isRetryLoadAd(adUnitId: String, retryCount: Int): Boolean {
        return retryCount < getItem(adUnitId).maxRetryCount
    }

}
