package ai.cyrelio.ad

/** Mediations; value is the #ad_mediation_code sent with ad events. Names mirror IaaAdMediation. */
enum class AdMediation(val value: Int) {
    ADMOB(0), MAX(1), TOPON(2), IDLE(-1)
}
