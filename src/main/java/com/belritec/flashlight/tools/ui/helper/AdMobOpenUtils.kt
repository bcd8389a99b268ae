/*
 * Keeps one shared flag recording whether an app-open ad was shown.
 */
package com.belritec.flashlight.tools.ui.helper

class AdMobOpenUtils {
    companion object {
        var appOpenShown = false
    }
}
