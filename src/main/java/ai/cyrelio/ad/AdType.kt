package ai.cyrelio.ad

/** Ad formats; value is the #ad_type_code sent with ad events. Names mirror IaaAdType. */
enum class AdType(val value: Int) {
    IDLE(-1), BANNER(0), NATIVE(1), INTERSTITIAL(2), REWARDED(3), REWARDED_INTERSTITIAL(4), APP_OPEN(5)
}
