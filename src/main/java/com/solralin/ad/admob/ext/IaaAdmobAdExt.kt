/*
 * Converts Google Mobile Ads SDK callback objects into the app's own ad types. Error objects
 * become IaaAdError. A ResponseInfo is inspected to find which mediated network served the ad,
 * which placement id that network used, and what source metadata to attach. fillAdInfo ties these
 * together for an IaaAd: it reports placement and platform through a callback, then adds equal
 * info maps to both paid and conversion properties. reportPaidInfo turns an AdValue into revenue
 * for another callback.
 */
package com.solralin.ad.admob.ext

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.solralin.ad.core.ad.IaaAd
import com.solralin.base.entity.IaaAdError
import com.solralin.base.enum_.IaaAdPlatform

fun AdError.toIaaAdError(): IaaAdError = IaaAdError(code = code, message = message)

fun LoadAdError.toIaaLoadAdError(): IaaAdError = IaaAdError(code = code, message = message)

// Maps the mediation adapter class that served the ad to its ad platform.
private fun resolvePlatform(info: ResponseInfo): IaaAdPlatform {
    // When no adapter response is loaded, the class name is null, so this case and any unlisted
    // adapter both map to IDLE.
    return when (info.loadedAdapterResponseInfo?.adapterClassName) {
        "com.google.ads.mediation.facebook.FacebookMediationAdapter",
        "com.google.ads.mediation.facebook.FacebookAdapter" -> IaaAdPlatform.FACEBOOK
        "com.google.ads.mediation.ironsource.IronSourceAdapter",
        "com.google.ads.mediation.ironsource.IronSourceRewardedAdapter" -> IaaAdPlatform.IRONSOURCE
        "com.google.ads.mediation.inmobi.InMobiMediationAdapter",
        "com.google.ads.mediation.inmobi.InMobiAdapter" -> IaaAdPlatform.INMOBI
        "com.google.ads.mediation.mintegral.MintegralMediationAdapter" -> IaaAdPlatform.MINTEGRAL
        "com.google.ads.mediation.vungle.VungleMediationAdapter",
        "com.vungle.mediation.VungleAdapter" -> IaaAdPlatform.VUNGLE
        "com.google.ads.mediation.unity.UnityMediationAdapter",
        "com.google.ads.mediation.unity.UnityAdapter" -> IaaAdPlatform.UNITY_ADS
        "com.google.ads.mediation.pangle.PangleMediationAdapter" -> IaaAdPlatform.PANGLE
        "com.google.ads.mediation.applovin.AppLovinMediationAdapter",
        "com.applovin.mediation.ApplovinAdapter" -> IaaAdPlatform.APPLOVIN
        "com.google.ads.mediation.admob.AdMobAdapter" -> IaaAdPlatform.ADMOB
        else -> IaaAdPlatform.IDLE
    }
}

/**
 * Missing source fields become empty strings rather than being left out. The native headline and
 * icon keys appear only when an ad is passed and each value is present, and the headline must also
 * be non-empty.
 */
fun ResponseInfo.buildAdInfoMap(
    adProperties: Map<String, Any?>,
    ad: NativeAd? = null,
): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    val adIcon: String? = ad?.icon?.uri?.toString()
    val adHeadline: String? = ad?.headline

    // Caller properties go in first, so the ad_ keys written below replace any caller entry with
    // the same name.
    result.putAll(adProperties)
    result["ad_response_id"] = responseId.orEmpty()
    result["ad_source_id"] = loadedAdapterResponseInfo?.adSourceId.orEmpty()
    result["ad_source_name"] = loadedAdapterResponseInfo?.adSourceName.orEmpty()
    result["ad_source_instance_id"] = loadedAdapterResponseInfo?.adSourceInstanceId.orEmpty()
    result["ad_source_instance_name"] = loadedAdapterResponseInfo?.adSourceInstanceName.orEmpty()

    if (!adHeadline.isNullOrEmpty()) result["ad_native_headline"] = adHeadline
    if (adIcon != null) result["ad_native_icon"] = adIcon

    return result
}

// Reads the network's own placement id from the adapter credentials, falling back to the AdMob unit id.
private fun resolvePlacementId(info: ResponseInfo, fallback: String): String {
    val platform = resolvePlatform(info)
    val credentials = info.loadedAdapterResponseInfo?.credentials
    // Each network keeps its placement id under its own credentials key. A null bundle, an absent
    // key or IDLE all give null, which falls back to the AdMob unit id; for example, a Unity
    // adapter without "zoneId" reports adUnitId.
    return when (platform) {
        IaaAdPlatform.FACEBOOK -> credentials?.getString("placement_id")
        IaaAdPlatform.IRONSOURCE -> credentials?.getString("instanceId")
        IaaAdPlatform.INMOBI -> credentials?.getString("placementid")
        IaaAdPlatform.MINTEGRAL -> credentials?.getString("ad_unit_id")
        IaaAdPlatform.VUNGLE -> credentials?.getString("placementID")
        IaaAdPlatform.UNITY_ADS -> credentials?.getString("zoneId")
        IaaAdPlatform.PANGLE -> credentials?.getString("placementid")
        IaaAdPlatform.APPLOVIN -> credentials?.getString("zone_id")
        IaaAdPlatform.ADMOB -> fallback
        else -> null
    } ?: fallback
}

fun IaaAd.fillAdInfo(
    adUnitId: String,
    responseInfo: ResponseInfo,
    adProperties: Map<String, Any?>,
    setBaseInfo: (placement: String, platform: IaaAdPlatform) -> Unit,
) {
    val placementId = resolvePlacementId(responseInfo, adUnitId)
    // resolvePlatform is evaluated a second time here to supply the platform argument for the
    // callback.
    setBaseInfo(placementId, resolvePlatform(responseInfo))
    // Each call builds a fresh map without a native ad, so the headline and icon keys never appear
    // in these properties.
    this.addPaidProperties(responseInfo.buildAdInfoMap(adProperties))
    this.addConversionProperties(responseInfo.buildAdInfoMap(adProperties))
}

fun AdValue.reportPaidInfo(setPaidInfo: (value: Double, precision: String, currency: String) -> Unit) {
    // valueMicros counts millionths of the currency unit, so 1_500_000 becomes 1.5.
    val revenue = this.valueMicros / 1_000_000.0
    // The precision type is passed on as the string form of its value.
    val precisionType = this.precisionType.toString()
    setPaidInfo(revenue, precisionType, currencyCode)
}
