/*
 * Wraps a single isShow flag, false by default, that can be passed between Android components as a
 * Parcelable.
 */
package com.belritec.flashlight.tools.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackDialogBean(var isShow: Boolean = false) : Parcelable
