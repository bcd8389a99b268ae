package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 首页是否播放动画
 */
@Parcelize
data class HomeAnimationConfigBean(
    val findPhone: HomeConfigBean = HomeConfigBean(true,true),
    val belriTec: HomeConfigBean = HomeConfigBean(true,true),
    val flashlight: HomeConfigBean = HomeConfigBean(true,true),
    val shake: HomeConfigBean = HomeConfigBean(true,true),
    val screenLight: HomeConfigBean = HomeConfigBean(true,true),
    val led: HomeConfigBean = HomeConfigBean(true,true),
):Parcelable
