package com.solralin.base.enum_

/**
 * 广告聚合平台 (names mirror ai.cyrelio.ad.AdMediation)
 */
enum class IaaAdMediation { ADMOB, MAX, TOPON, IDLE }
