/*
 * Mutable settings holder: several toggles, a from/to time pair kept as strings, a battery
 * integer, and three mode flags.
 */
package com.belritec.flashlight.tools.ui.bean

class SettingsBean(
    var usingPhone: Boolean = false,
    var disturb: Boolean = false,
    var tvFrom: String = "10:30",
    var tvTo: String = "18:00",
    var battery: Boolean = false,
    var batteryProgress: Int = 0,
    var normalMode: Boolean = true,
    var vibrateMode: Boolean = false,
    var silentMode: Boolean = false,
)
