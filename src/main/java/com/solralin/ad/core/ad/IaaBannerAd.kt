/*
 * Banner ad template: subclasses draw into the optional container in onRenderBanner and may
 * publish the view via bannerView, which only subclasses can set.
 */
package com.solralin.ad.core.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class IaaBannerAd(adUnitId: String) : IaaAd(adUnitId) {

    open var bannerView: View? = null
        protected set

    protected abstract fun onRenderBanner(context: Context, containerView: ViewGroup?)

    fun renderBannerInto(context: Context, containerView: ViewGroup?) {
        onRenderBanner(context, containerView)
    }

}
