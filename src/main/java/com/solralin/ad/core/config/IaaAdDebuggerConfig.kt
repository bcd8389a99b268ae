package com.solralin.ad.core.config

/**
 * @description 广告配置
 */
object IaaAdDebuggerConfig {

    /**
     * 测试设备gaid
     */
    var testDeviceId = ""

    /**
     * 本机gaid
     */
    var gaid = ""

}
