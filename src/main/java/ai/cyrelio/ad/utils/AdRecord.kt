/*
 * Holds one ad's details in a mutable object. Each field starts at IDLE codes, empty strings,
 * zeros or null, so a field still at its start value shows it was never set. Each update method
 * assigns one field.
 */
package ai.cyrelio.ad.utils

import ai.cyrelio.ad.AdMediation
import ai.cyrelio.ad.AdPlatform
import ai.cyrelio.ad.AdType

/**
 * What is known of one ad's lifecycle (one seq), gathered over its report calls.
 */
class AdRecord {
    var adId = ""
    var typeCode = AdType.IDLE.value
    var platformCode = AdPlatform.IDLE.value
    var location = ""
    var seq = ""
    /**
     * Null until set; when set, it holds the event properties for this ad.
     */
    var extras: MutableMap<String, Any?>? = null
    var entrance = ""
    var mediationCode = AdMediation.IDLE.value
    var mediationId = ""
    var showTime = 0L
    var clickTime = 0L
    var value = 0.0
    var currency = ""
    var precision = ""
    var countryCode: String? = null

    fun updateAdId(id: String) { adId = id }
    fun updateLocation(location: String) { this.location = location }
    fun updateSeq(seq: String) { this.seq = seq }
    fun updateEntrance(entrance: String) { this.entrance = entrance }
    fun updateMediationId(id: String) { mediationId = id }
    fun updateCurrency(currency: String) { this.currency = currency }
    fun updatePrecision(precision: String) { this.precision = precision }
}
