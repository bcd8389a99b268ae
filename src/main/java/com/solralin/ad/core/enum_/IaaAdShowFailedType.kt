/*
 * Enumerates the reasons an ad show can fail; each reason pairs a negative code with a lowercase
 * message, and format() wraps both in an IaaAdError.
 */
package com.solralin.ad.core.enum_

import com.solralin.base.entity.IaaAdError

enum class IaaAdShowFailedType(private val code: Int = 0, private val message: String = "") {

    /**
     * 广告加载失败
     */
    NO_FILL(code = -1, message = "no_fill"),

    /**
     * 时间间隔限制
     */
    TIME_INTERVAL_LIMIT(code = -2, message = "time_interval_limit"),

    /**
     * 页面销毁
     */
    VIEW_DESTROY(code = -3, message = "view_destroy"),

    /**
     * 已经显示了其他广告
     */
    SHOW_OTHER_AD(code = -4, message = "show_other_ad");

    fun format(): IaaAdError = IaaAdError(code, message)


}
