package com.solralin.base.enum_

/**
 * 广告格式 (names mirror ai.cyrelio.ad.AdType)
 */
enum class IaaAdType { IDLE, BANNER, NATIVE, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, APP_OPEN }
