package com.solralin.ad.core.listener

/**
 * Every callback defaults to a no-op, so subclasses override only what they need.
 */
abstract class IaaAdLoadListener {
    /**
     * 广告加载完成
     */
    open fun onAdLoaded() {}

    /**
     * 广告加载失败
     */
    open fun onAdLoadFailed() {}

    /**
     * 广告已经显示
     */
    open fun onAdShown() {}

    /**
     * 广告已经关闭
     */
    open fun onAdClosed() {}
}
