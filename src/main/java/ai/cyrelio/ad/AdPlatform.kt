package ai.cyrelio.ad

/** Ad networks; value is the #ad_platform_code sent with ad events. Names mirror IaaAdPlatform. */
enum class AdPlatform(val value: Int) {
    IDLE(-1), FACEBOOK(0), IRONSOURCE(1), INMOBI(2), MINTEGRAL(3), VUNGLE(4), UNITY_ADS(5), PANGLE(6), APPLOVIN(7), ADMOB(8)
}
