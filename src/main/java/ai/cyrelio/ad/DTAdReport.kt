/*
 * Turns each ad callback of the app into one call on the AdEventReporter singleton, converting the
 * AdType, AdPlatform and AdMediation enums to their int codes and copying the caller's properties
 * into a new mutable map. The object keeps no state of its own; the reporter is fetched again on
 * every call. seqId passes through unchanged, so one ad's load, show, click and close calls stay
 * linked only if the caller gives them the same seqId, for example one from generateUUID. The
 * calls from show onward pass a null entrance, and the load calls have no entrance at all.
 */
package ai.cyrelio.ad

import ai.cyrelio.ad.api.AdEventReporter
import ai.cyrelio.ad.utils.IdUtils

/**
 * The ad report facade: each call hands one lifecycle step of an ad to AdEventReporter.
 * reportToShow is the ad reaching its show point; a conversion is by click or by reward.
 * placementId is the ad id, adUnitId the mediation id, adSource the location.
 */
object DTAdReport {
    /**
     * This is a getter rather than a stored value, so getInstance() runs on every report and
     * nothing is captured when the object is created.
     */
    private val reporter get() = AdEventReporter.getInstance()

    /**
     * toMutableMap makes a new map, so the reporter never holds the caller's map; a null
     * properties map stays null.
     */
    private fun extras(properties: Map<String, Any?>?) = properties?.toMutableMap()

    /**
     * Gives a random string to use as the shared seqId of one ad's reports.
     */
    fun generateUUID(): String = IdUtils.generateUUID()

    fun reportLoadBegin(placementId: String, adType: AdType, adPlatform: AdPlatform, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportLoadBegin(placementId, adType.value, adPlatform.value, seqId, extras(properties), adMediation.value, adUnitId)

    /**
     * A success goes through the same reportLoadEnd as a failure, with errCode 0 and an empty
     * errMsg. loadSuccess is the caller's value and is not forced to true.
     */
    fun reportLoadSuccess(placementId: String, adType: AdType, adPlatform: AdPlatform, loadDuration: Long, loadSuccess: Boolean, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportLoadEnd(placementId, adType.value, adPlatform.value, loadDuration, loadSuccess, seqId, 0, "", extras(properties), adMediation.value, adUnitId)

    /**
     * Differs from reportLoadSuccess only in passing the caller's errCode and errMsg; loadSuccess
     * is again taken as given.
     */
    fun reportLoadFailed(placementId: String, adType: AdType, adPlatform: AdPlatform, loadDuration: Long, loadSuccess: Boolean, seqId: String, errCode: Int, errMsg: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportLoadEnd(placementId, adType.value, adPlatform.value, loadDuration, loadSuccess, seqId, errCode, errMsg, extras(properties), adMediation.value, adUnitId)

    fun reportShow(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportShow(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)

    fun reportShowFailed(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, errCode: Int, errMsg: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportShowFailed(placementId, adType.value, adPlatform.value, adSource, seqId, errCode, errMsg, extras(properties), null, adMediation.value, adUnitId)

    /**
     * The revenue value, currency and precision reach the reporter unchanged; nothing here
     * converts or checks them.
     */
    fun reportPaid(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, value: Double, currency: String, precision: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportPaid(placementId, adType.value, adPlatform.value, adSource, seqId, value, currency, precision, extras(properties), null, adMediation.value, adUnitId)

    fun reportClick(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportClick(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)

    /**
     * Shares reportConversion with reportRewardConversion; only the conversionSource "by_click"
     * tells the two apart.
     */
    fun reportClickConversion(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportConversion(placementId, adType.value, adPlatform.value, adSource, seqId, "by_click", extras(properties), null, adMediation.value, adUnitId)

    fun reportToShow(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportToShow(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)

    fun reportRewarded(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportRewarded(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)

    /**
     * The same reportConversion call as reportClickConversion, with conversionSource
     * "by_rewarded".
     */
    fun reportRewardConversion(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportConversion(placementId, adType.value, adPlatform.value, adSource, seqId, "by_rewarded", extras(properties), null, adMediation.value, adUnitId)

    fun reportClose(placementId: String, adType: AdType, adPlatform: AdPlatform, adSource: String, seqId: String, properties: Map<String, Any?>?, adMediation: AdMediation, adUnitId: String) =
        reporter.reportClose(placementId, adType.value, adPlatform.value, adSource, seqId, extras(properties), null, adMediation.value, adUnitId)
}
