/*
 * Maps each built-in native ad layout variant to the layout resource to inflate for it.
 */
package com.solralin.ad.core.enum_

import androidx.annotation.LayoutRes

import com.solralin.ad.core.R

/**
 * Each constant's name is the upper-case suffix of its layout file name; for example, ICON_BTN
 * uses iaa_layout_native_ad_icon_btn.
 */
enum class IaaNativeAdLayout(@LayoutRes val res: Int) {
    ICON_BTN(R.layout.iaa_layout_native_ad_icon_btn),
    ICON_BTN_IMG(R.layout.iaa_layout_native_ad_icon_btn_img),
    ICON_IMG_BTN(R.layout.iaa_layout_native_ad_icon_img_btn),

    ICON__BTN(R.layout.iaa_layout_native_ad_icon__btn),
    ICON__BTN_IMG(R.layout.iaa_layout_native_ad_icon__btn_img),
    ICON__IMG_BTN(R.layout.iaa_layout_native_ad_icon__img_btn),

    IMG_ICON_BTN(R.layout.iaa_layout_native_ad_img_icon_btn),
    IMG_ICON__BTN(R.layout.iaa_layout_native_ad_img_icon__btn),

    BTN_ICON(R.layout.iaa_layout_native_ad_btn_icon),
    BTN_ICON_IMG(R.layout.iaa_layout_native_ad_btn_icon_img),
    BTN_ICON__IMG(R.layout.iaa_layout_native_ad_btn_icon__img),
    BTN_IMG_ICON(R.layout.iaa_layout_native_ad_btn_img_icon),

    /**
     * FULLSCREEN is the only variant whose resource is not named after icon, button and image
     * parts.
     */
    FULLSCREEN(R.layout.iaa_layout_native_ad_fullscreen)
}
