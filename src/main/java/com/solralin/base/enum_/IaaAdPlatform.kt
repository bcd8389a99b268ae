package com.solralin.base.enum_

/**
 * 广告来源平台 (names mirror ai.cyrelio.ad.AdPlatform)
 */
enum class IaaAdPlatform { IDLE, FACEBOOK, IRONSOURCE, INMOBI, MINTEGRAL, VUNGLE, UNITY_ADS, PANGLE, APPLOVIN, ADMOB }
