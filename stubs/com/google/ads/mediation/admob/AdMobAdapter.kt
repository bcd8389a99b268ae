// Stand-in for Google Mobile Ads (play-services-ads), an ad service not rebuilt here: the AdMob adapter class that
// names whose network extras a request carries.
package com.google.ads.mediation.admob

class AdMobAdapter
