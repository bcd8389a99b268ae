/*
 * Turns ad lifecycle callbacks into analytics events, grouping them by a sequence string `seq`.
 * Each report method first calls `updateAdRecord`, which validates `seq` and the extras, then
 * creates or refreshes an `AdRecord` in `adStates`. A null return from it makes the report method
 * send nothing. Otherwise `buildEventParams` copies that record's fields and extras into a
 * `JSONObject`, and `DTAnalytics.track` sends it under a fixed event name. Because `adStates`
 * persists across calls, load, show, click and paid reports for one `seq` all read and extend the
 * same record.
 */
package ai.cyrelio.ad.api

import ai.cyrelio.ad.AdPlatform
import ai.cyrelio.ad.AdType
import ai.cyrelio.ad.utils.AdRecord
import ai.cyrelio.analytics.DTAnalytics
import ai.cyrelio.analytics.utils.LogUtils
import ai.cyrelio.analytics.utils.ParamValidator
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import org.json.JSONObject

internal class AdEventReporter : AdApi {
    companion object {
        @Volatile
        private var instance: AdEventReporter? = null

        /**
         * The volatile field is read into a local, and the lock is taken only when it is null. The
         * check is repeated under the lock so that two racing threads cannot each create an
         * instance.
         */
        fun getInstance(context: Context? = null): AdEventReporter {
            var inst = instance
            if (inst == null) {
                synchronized(this) {
                    inst = instance
                    if (inst == null) {
                        inst = AdEventReporter()
                        instance = inst
                    }
                }
            }
            return inst!!
        }
    }

    /**
     * `mutableMapOf` keeps insertion order, so the first key is the oldest inserted `seq`.
     * `addEntry` relies on this for eviction.
     */
    var adStates = mutableMapOf<String, AdRecord>()

    /**
     * An entry is evicted only when the size already exceeds this cap before an insert. At 10
     * entries an insert gives 11. At 11, an insert removes one and adds one, so the map settles at
     * 11.
     */
    private val maxCacheSize = 10

    override fun reportLoadBegin(
        id: String,
        type: Int,
        platform: Int,
        seq: String,
        extras: MutableMap<String, Any?>?,
        mediation: Int,
        mediationId: String
    ) {
        // Load events pass an empty location, and `updateAdRecord` skips empty locations, so a
        // location stored earlier for this `seq` is kept.
        if (updateAdRecord(id, type, platform, "", seq, extras, "", mediation, mediationId) == null) {
            return
        }
        val params = buildEventParams(seq)
        DTAnalytics.track("#ad_load_begin", params)
    }

    override fun reportLoadEnd(
        id: String,
        type: Int,
        platform: Int,
        duration: Long,
        result: Boolean,
        seq: String,
        errorCode: Int,
        errorMessage: String,
        extras: MutableMap<String, Any?>?,
        mediation: Int,
        mediationId: String
    ) {
        if (updateAdRecord(id, type, platform, "", seq, extras, "", mediation, mediationId) == null) {
            return
        }
        val params = buildEventParams(seq)
        // Duration, result and error details go only into this event's params and are not stored
        // on the record.
        params.put("#load_duration", duration)
        params.put("#load_result", result)
        params.put("#error_code", errorCode)
        params.put("#error_message", errorMessage)
        DTAnalytics.track("#ad_load_end", params)
    }

    override fun reportShow(
        id: String,
        type: Int,
        platform: Int,
        location: String,
        seq: String,
        extras: MutableMap<String, Any?>?,
        entrance: String?,
        mediation: Int,
        mediationId: String
    ) {
        val adRecord = updateAdRecord(id, type, platform, location, seq, extras, entrance, mediation, mediationId) ?: return
        // The show time is taken from the monotonic clock since boot, not wall-clock time. It is
        // set after `updateAdRecord`, so the record is guaranteed to exist.
        adRecord.showTime = SystemClock.elapsedRealtime()
        val params = buildEventParams(seq)
        DTAnalytics.track("#ad_show", params)
    }

    override fun reportClick(
        id: String,
        type: Int,
        platform: Int,
        location: String,
        seq: String,
        extras: MutableMap<String, Any?>?,
        entrance: String?,
        mediation: Int,
        mediationId: String
    ) {
        updateAdRecord(id, type, platform, location, seq, extras, entrance, mediation, mediationId)?.let {
            it.clickTime = SystemClock.elapsedRealtime()
            val params = buildEventParams(seq)
            DTAnalytics.track("#ad_click", params)
        }
    }

    override fun reportClose(
        id: String,
        type: Int,
        platform: Int,
        location: String,
        seq: String,
        extras: MutableMap<String, Any?>?,
        entrance: String?,
        mediation: Int,
        mediationId: String
    ) {

        if (updateAdRecord(id, type, platform, location, seq, extras, entrance, mediation, mediationId) == null) {
            return
        }
        val params = buildEventParams(seq)
        DTAnalytics.track("#ad_close", params)
    }

    override fun reportPaid(
        id: String,
        type: Int,
        platform: Int,
        location: String,
        seq: String,
        value: Double,
        currency: String,
        precision: String,
        extras: MutableMap<String, Any?>?,
        entrance: String?,
        mediation: Int,
        mediationId: String
    ) {
        // Logging happens before validation, so these arguments are logged even when an empty
        // `seq` or rejected extras mean no event is sent.
        LogUtils.log("reportPaid", """
            id: $id,
                    type: $type,
                    platform: $platform,
                    location: $location,
                    seq: $seq,
                    value: $value,
                    currency: $currency,
                    precision: $precision,
                    entrance: $entrance?
                    mediation: $mediation,
                    mediationId: $mediationId
        """.trimIndent())
        // `apply` stores the revenue fields on the record and yields the record itself, and the
        // elvis operator ends the report when the update was rejected.
        val adRecord = updateAdRecord(id, type, platform, location, seq, extras, entrance, mediation, mediationId)?.apply {
            this.value = value
            updateCurrency(currency)
            updatePrecision(precision)
        } ?: return
        val params = buildEventParams(seq)
        // A key present in extras takes precedence over the record field. For example, extras with
        // `#ad_value` = 0.5 and `value` 0.3 send 0.5.
        params.put("#ad_value", if (extras?.containsKey("#ad_value") == true) extras["#ad_value"] else adRecord.value)
        params.put("#ad_currency", if (extras?.containsKey("#ad_currency") == true) extras["#ad_currency"] else adRecord.currency)
        params.put("#ad_precision", if (extras?.containsKey("#ad_precision") == true) extras["#ad_precision"] else adRecord.precision)
        // The country code is not set anywhere in this method, so it is whatever the record
        // already holds unless extras supply it.
        params.put("#ad_country_code", if (extras?.containsKey("#ad_country_code") == true) extras["#ad_country_code"] else adRecord.countryCode)
        DTAnalytics.track("#ad_paid", params)
    }

    override fun reportRewarded(
        id: String,
        type: Int,
        platform: Int,
        location: String,
        seq: String,
        extras: MutableMap<String, Any?>?,
        entrance: String?,
        mediation: Int,
        mediationId: String
    ) {

        if (updateAdRecord(id, type, platform, location, seq, extras, entrance, mediation, mediationId) == null) {
            return
        }
        val params = buildEventParams(seq)
        DTAnalytics.track("#ad_rewarded", params)
    }

    override fun reportToShow(
        id: String,
        type: Int,
        platform: Int,
        location: String,
        seq: String,
        extras: MutableMap<String, Any?>?,
        entrance: String?,
        mediation: Int,
        mediationId: String
    ) {
        if (updateAdRecord(id, type, platform, location, seq, extras, entrance, mediation, mediationId) == null) {
            return
        }
        val params = buildEventParams(seq)
        DTAnalytics.track("#ad_to_show", params)
    }

    override fun reportShowFailed(
        id: String,
        type: Int,
        platform: Int,
        location: String,
        seq: String,
        errorCode: Int,
        errorMessage: String,
        extras: MutableMap<String, Any?>?,
        entrance: String?,
        mediation: Int,
        mediationId: String
    ) {
        updateAdRecord(id, type, platform, location, seq, extras, entrance, mediation, mediationId)?.let {
            // `it.extras` is the same map the caller passed in, so the error fields are written
            // into the caller's map. `buildEventParams` then copies them into the event. With null
            // extras, no error fields are sent.
            it.showTime = SystemClock.elapsedRealtime()
            it.extras?.put("#error_code", errorCode)
            it.extras?.put("#error_message", errorMessage)
            val params = buildEventParams(seq)
            DTAnalytics.track("#ad_show_failed", params)
        }
    }

    override fun reportConversion(
        id: String,
        type: Int,
        platform: Int,
        location: String,
        seq: String,
        conversionSource: String,
        extras: MutableMap<String, Any?>?,
        entrance: String?,
        mediation: Int,
        mediationId: String
    ) {

        if (updateAdRecord(id, type, platform, location, seq, extras, entrance, mediation, mediationId) == null) {
            return
        }
        val params = buildEventParams(seq)
        // The conversion source is sent with this event only and is not kept on the record.
        params.put("#ad_conversion_source", conversionSource)
        DTAnalytics.track("#ad_conversion", params)
    }


    //region:utils

    @Synchronized
    internal fun updateAdRecord(
        id: String,
        type: Int,
        platform: Int,
        location: String,
        seq: String,
        extras: MutableMap<String, Any?>?,
        entrance: String?,
        mediation: Int,
        mediationId: String
    ): AdRecord? {
        // An empty `seq` makes `checkNotEmpty` throw. The exception is printed and null is
        // returned, so the calling report method tracks nothing.
        try {
            checkNotEmpty(seq)
        } catch (e: Exception) {
            e.printStackTrace();
            return null
        }
        // Extras are converted to JSON here only so that `ParamValidator` can check them. A failed
        // check drops the event before `adStates` is touched.
        var jsonObject = JSONObject()
        extras?.forEach {
            jsonObject.put(it.key, it.value)
        }
        if (!ParamValidator.validate(jsonObject)) {
            return null
        }

        // The first report for a new `seq` creates its record, which may evict the oldest entry.
        if (!adStates.containsKey(seq)) {
            addEntry(seq)
        }
        adStates[seq]?.also {
            // Empty strings and `IDLE` codes mean "not known" and keep the earlier value. For
            // example, a show with type `IDLE` after a load-begin with type 3 keeps 3.
            if (id.isNotEmpty()) it.updateAdId(id)
            if (type != AdType.IDLE.value) it.typeCode = type
            if (platform != AdPlatform.IDLE.value) it.platformCode = platform
            if (location.isNotEmpty()) it.updateLocation(location)
            // The following fields are overwritten on every call, even with null or empty values.
            // For example, a click with null extras drops the extras stored by an earlier show.
            it.updateSeq(seq)
            it.extras = extras
            it.updateEntrance(entrance ?: "")
            it.mediationCode = mediation
            it.updateMediationId(mediationId)
        }
        return adStates[seq]
    }

    /**
     * An unknown `seq` yields an empty object.
     */
    internal fun buildEventParams(seq: String) = JSONObject().apply {
        adStates[seq]?.run {
            put("#ad_id", adId)
            put("#ad_type_code", typeCode)
            put("#ad_platform_code", platformCode)
            put("#ad_mediation_code", mediationCode)
            put("#ad_mediation_id", mediationId)
            put("#ad_entrance", entrance)
            put("#ad_location", location)
            put("#ad_seq", seq)
            // Extras are added last, so an extras key such as `#ad_id` replaces the value taken
            // from the record.
            extras?.forEach {
                put(it.key, it.value)
            }
        }
    }

    private fun checkNotEmpty(value: String) {
        if (TextUtils.isEmpty(value)) {
            throw Exception()
        }
    }

    /**
     * Eviction is checked before inserting. Only one entry is removed per call, and it is the
     * first key in insertion order.
     */
    private fun addEntry(seq: String) {
        if (adStates.size > maxCacheSize) {
            val iterator = adStates.keys.iterator()
            if (iterator.hasNext()) {  // 移除第一个元素
                // Updating an existing `seq` does not move it in the order, so the evicted entry
                // is the one created earliest, even if it was reported on recently.
                adStates.remove(adStates.keys.first())
            }
        }
        adStates[seq] = AdRecord()
    }
    //endregion
}
