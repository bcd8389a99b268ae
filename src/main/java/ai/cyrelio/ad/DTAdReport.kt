package ai.cyrelio.ad

import ai.cyrelio.ad.api.AdEventReporter
import ai.cyrelio.ad.utils.IdUtils

/**
 * The ad report facade: each call hands one lifecycle step of an ad to AdEventReporter.
 * j load begin, l load success, k load failure, r shown, t show failed, n paid, c clicked,
 * g conversion by click, v reached the show point, p rewarded, i conversion by reward,
 * reportClose closed. placementId is the ad id, adUnitId the mediation id, adSource the location.
 */
object DTAdReport {
    private val reporter get() = AdEventReporter.getInstance()

    private fun extras(properties: Map<String, Any?>?) = properties?.toMutableMap()

    fun generateUUID(): String = IdUtils.generateUUID()

    fun j(placementId: String, adType: AdType, adPlatform: AdPlatform, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportLoadBegin(placementId, adType.value, adPlatform.value, seqId, extras(properties), adMediation.value, adUnitId)

    fun l(placementId: String, adType: AdType, adPlatform: AdPlatform, aud: Long, lisw: Boolean, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportLoadEnd(placementId, adType.value, adPlatform.value, aud, lisw, seqId, 0, "", extras(properties), adMediation.value, adUnitId)

    fun k(placementId: String, adType: AdType, adPlatform: AdPlatform, aud: Long, lisw: Boolean, seqId: String, errCode: Int, errMsg: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportLoadEnd(placementId, adType.value, adPlatform.value, aud, lisw, seqId, errCode, errMsg, extras(properties), adMediation.value, adUnitId)

    fun r(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportShow(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)

    fun t(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, errCode: Int, errMsg: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportShowFailed(placementId, adType.value, adPlatform.value, adSource, seqId, errCode, errMsg, extras(properties), null, adMediation.value, adUnitId)

    fun n(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, value: Double, currency: String, precision: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportPaid(placementId, adType.value, adPlatform.value, adSource, seqId, value, currency, precision, extras(properties), null, adMediation.value, adUnitId)

    fun c(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportClick(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)

    fun g(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportConversion(placementId, adType.value, adPlatform.value, adSource, seqId, "by_click", extras(properties), null, adMediation.value, adUnitId)

    fun v(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportToShow(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)

    fun p(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportRewarded(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)

    fun i(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportConversion(placementId, adType.value, adPlatform.value, adSource, seqId, "by_rewarded", extras(properties), null, adMediation.value, adUnitId)

    fun reportClose(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportClose(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)
}
