package com.solralin.base.entity

/**
 * 广告错误信息
 */
data class IaaAdError(val code: Int, val message: String)
