/*
 * Declares one report per ad lifecycle step. The load steps carry a duration, a result and an
 * error code and message. The show-side steps carry a location and a nullable entrance. Every
 * method ends with the mediation code and the mediation id.
 */
package ai.cyrelio.ad.api

/**
 * The ad lifecycle reports. Codes are the value of AdType / AdPlatform / AdMediation; seq ties the
 * reports of one ad together; extras go on the event as properties.
 */
interface AdApi {
    fun reportLoadBegin(id: String, type: Int, platform: Int, seq: String, extras: MutableMap<String, Any?>?, mediation: Int, mediationId: String)
    /**
     * result says whether the load succeeded; errorCode and errorMessage describe a failure and
     * are 0 and "" when the load succeeded.
     */
    fun reportLoadEnd(id: String, type: Int, platform: Int, duration: Long, result: Boolean, seq: String, errorCode: Int, errorMessage: String, extras: MutableMap<String, Any?>?, mediation: Int, mediationId: String)
    /**
     * entrance is nullable, and DTAdReport always passes null for it.
     */
    fun reportShow(id: String, type: Int, platform: Int, location: String, seq: String, extras: MutableMap<String, Any?>?, entrance: String?, mediation: Int, mediationId: String)
    fun reportClick(id: String, type: Int, platform: Int, location: String, seq: String, extras: MutableMap<String, Any?>?, entrance: String?, mediation: Int, mediationId: String)
    fun reportClose(id: String, type: Int, platform: Int, location: String, seq: String, extras: MutableMap<String, Any?>?, entrance: String?, mediation: Int, mediationId: String)
    /**
     * value is a Double paired with a currency string and a precision label, each passed as given.
     */
    fun reportPaid(id: String, type: Int, platform: Int, location: String, seq: String, value: Double, currency: String, precision: String, extras: MutableMap<String, Any?>?, entrance: String?, mediation: Int, mediationId: String)
    fun reportRewarded(id: String, type: Int, platform: Int, location: String, seq: String, extras: MutableMap<String, Any?>?, entrance: String?, mediation: Int, mediationId: String)
    fun reportToShow(id: String, type: Int, platform: Int, location: String, seq: String, extras: MutableMap<String, Any?>?, entrance: String?, mediation: Int, mediationId: String)
    fun reportShowFailed(id: String, type: Int, platform: Int, location: String, seq: String, errorCode: Int, errorMessage: String, extras: MutableMap<String, Any?>?, entrance: String?, mediation: Int, mediationId: String)
    /**
     * conversionSource names the kind of conversion, for example "by_click" or "by_rewarded".
     */
    fun reportConversion(id: String, type: Int, platform: Int, location: String, seq: String, conversionSource: String, extras: MutableMap<String, Any?>?, entrance: String?, mediation: Int, mediationId: String)
}
