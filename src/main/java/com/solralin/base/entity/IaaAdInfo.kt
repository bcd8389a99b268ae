/*
 * Abstract base that holds what is known about one ad: its ids, platform, format, load context,
 * revenue, timing, retry count, and three insertion-ordered maps of extra fields. Every property
 * has a protected setter, so only subclasses assign them, and other code only reads them. isReady
 * returns false unless a subclass overrides it.
 */
package com.solralin.base.entity

import com.solralin.base.enum_.IaaAdLoadType
import com.solralin.base.enum_.IaaAdMediation
import com.solralin.base.enum_.IaaAdPlatform
import com.solralin.base.enum_.IaaAdType

/**
 * 广告信息数据类
 */
abstract class IaaAdInfo {

    /**
     * 广告唯一标识符
     */
    var adUnitId: String = ""
        protected set

    /**
     * 广告位标识符
     */
    var placementId: String = ""
        protected set

    /**
     * 广告平台
     */
    var platform: IaaAdPlatform = IaaAdPlatform.IDLE
        protected set

    /**
     * 广告格式
     */
    var type: IaaAdType = IaaAdType.IDLE
        protected set

    /**
     * 发起请求时的场景标识
     */
    var location: String = ""
        protected set

    /**
     * 接口调用次序
     */
    var seq: String = ""
        protected set

    /**
     * 广告加载方式
     */
    var loadType: IaaAdLoadType = IaaAdLoadType.IDLE
        protected set

    /**
     * 收益
     */
    var revenue: Double = 0.0
        protected set

    /**
     * 币种
     */
    var currency: String = ""
        protected set

    /**
     * 预估精度类型
     */
    var precision: String = ""
        protected set

    /**
     * 收益归属平台
     */
    var mediation: IaaAdMediation = IaaAdMediation.IDLE
        protected set

    /**
     * 当前重试到第几次
     */
    var retryCount: Int = 0
        /**
         * Starts at 0, and only a subclass can change it.
         */
        protected set

    /**
     * 广告准备完成的时间戳
     */
    var loadEndTime: Long = 0L
        protected set

    /**
     * 广告加载请求发出时的时间戳
     */
    var loadStartTime: Long = 0L
        protected set

    /**
     * 是否忽略广告间隔
     */
    var ignoreAdInterval: Boolean = false
        protected set

    /**
     * 额外字段
     */
    var properties: MutableMap<String, Any> = linkedMapOf()
        /**
         * Entries are added to the three maps in place; linkedMapOf keeps insertion order.
         */
        protected set

    /**
     * 收益额外字段
     */
    var paidProperties: MutableMap<String, Any> = linkedMapOf()
        /**
         * Only subclasses can replace the map itself, but anyone holding the reference can change
         * its contents.
         */
        protected set

    /**
     * 转化字段
     */
    var conversionProperties: MutableMap<String, Any> = linkedMapOf()
        protected set

    /**
     * 广告是否已准备好
     */
    open fun isReady(): Boolean = false

    /**
     * Built on every access, so it shows the current values. It prints loadType's value property
     * rather than the enum name.
     */
    val logInfo: String
        get() = "adUnitId: ${adUnitId}, type: $type, location: $location, loadType: ${loadType.value}"

}
