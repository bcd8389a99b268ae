/*
 * Load callbacks with empty defaults, so a subclass overrides only the events it needs.
 */
package com.solralin.ad.core.listener

abstract class IaaAdLoadListener {
    /**
     * 单次加载失败（之后可能重试）
     */
    open fun onAdLoadAttemptFailed() {}

    /**
     * 广告加载失败
     */
    open fun onAdLoadFailed() {}

    /**
     * 广告开始加载
     */
    open fun onAdLoadBegin() {}

    /**
     * 广告加载完成
     */
    open fun onAdLoaded() {}
}
