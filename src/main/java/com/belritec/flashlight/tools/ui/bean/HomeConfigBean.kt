/*
 * Parcelable holder of two mutable home-screen flags, both defaulting to true.
 */
package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeConfigBean(var isLoop: Boolean = true, var isAnimation: Boolean = true) : Parcelable
