package com.solralin.analytics.other

/**
 * 常量类
 *
 */
object Constants
