package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//广告配置
@Parcelize
data class AdConfigBean(
    var placementId: String = "",
    var scenesId: String = "",
    var layoutId: String = "",
    var buttonColor: String = "",
    var isShow: Boolean = true,//是否显示
    var isViewShow: Boolean = false,
    var adPlaceholder: Boolean = false, //是否加广告占位
    var rimColor: String = "#FFE6CF",//广告主题颜色
    var bgColor: String = "#ECECEC", //广告主题颜色
) : Parcelable
