/*
 * Native ad template: renderNativeInto hands the caller's context, layout config and optional
 * container to the subclass's onRenderNative, which may expose the rendered view through adView.
 */
package com.solralin.ad.core.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solralin.ad.core.config.IaaNativeAdConfig

abstract class IaaNativeAd(adUnitId: String) : IaaAd(adUnitId) {

    open var adView: View? = null
        protected set

    protected abstract fun onRenderNative(
        context: Context,
        adConfig: IaaNativeAdConfig,
        containerView: ViewGroup?,
    )

    fun renderNativeInto(context: Context, adConfig: IaaNativeAdConfig, containerView: ViewGroup?) {
        onRenderNative(context, adConfig, containerView)
    }
}
