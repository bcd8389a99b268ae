package com.solralin.base.enum_

/**
 * 广告加载方式; value is what the ad_load_type property carries.
 */
enum class IaaAdLoadType(val value: Int) { IDLE(0), REQUEST(1), PRELOAD(2) }
