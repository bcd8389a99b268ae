package com.solralin.ad.core.other

/**
 * 全局变量
 */
object Constants {

}
