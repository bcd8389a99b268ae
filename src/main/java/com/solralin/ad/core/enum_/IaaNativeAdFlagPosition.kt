/*
 * Picks which flag view createNativeAdView shows: the top one or the title one.
 */
package com.solralin.ad.core.enum_

enum class IaaNativeAdFlagPosition {
    TOP,
    TITLE_LEFT
}
